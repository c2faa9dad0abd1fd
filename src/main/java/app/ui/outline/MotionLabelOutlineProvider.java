/*
 * Gives a MotionLabel a rounded-rectangle outline over its full width and height, with the radius
 * chosen by kind: either a share of the shorter side or the label's round value. The label stored
 * at construction is measured, not the view argument of getOutline.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutlineProvider extends ViewOutlineProvider {
    public final MotionLabel label;
    /**
     * 0 scales the radius from the shorter side. Any other value uses round as given.
     */
    public final int kind;

    public MotionLabelOutlineProvider(MotionLabel motionLabel, int kind) {
        this.kind = kind;
        this.label = motionLabel;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                MotionLabel motionLabel = this.label;
                // Size is read on each call, so the outline follows the label's current layout.
                int width = motionLabel.getWidth();
                int height = motionLabel.getHeight();
                // For example, 80x40 with roundPercent 0.5 gives 40 * 0.5 / 2 = 10 px radius.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * motionLabel.getRoundPercent()) / 2.0f);
                return;
            default:
                MotionLabel motionLabel2 = this.label;
                // round is passed straight through as the radius, so 0 gives square corners.
                outline.setRoundRect(0, 0, motionLabel2.getWidth(), motionLabel2.getHeight(), motionLabel2.getRound());
                return;
        }
    }
}
