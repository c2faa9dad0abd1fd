package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class MotionButtonOutlineProvider extends ViewOutlineProvider {
    public final MotionButton button;
    /**
     * 0 scales the radius from the shorter side. Any other value uses round as given.
     */
    public final int kind;

    public MotionButtonOutlineProvider(MotionButton motionButton, int kind) {
        this.kind = kind;
        this.button = motionButton;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                MotionButton motionButton = this.button;
                int width = motionButton.getWidth();
                int height = motionButton.getHeight();
                // For example, 300x60 with roundPercent 1 gives 60 / 2 = 30, a pill shape. 0 gives
                // square corners.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * motionButton.getRoundPercent()) / 2.0f);
                return;
            default:
                MotionButton motionButton2 = this.button;
                outline.setRoundRect(0, 0, motionButton2.getWidth(), motionButton2.getHeight(), motionButton2.getRound());
                return;
        }
    }
}
