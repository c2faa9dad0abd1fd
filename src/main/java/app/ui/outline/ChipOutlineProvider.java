/*
 * Supplies the outline used for a view's shadow and clipping, with kind choosing how. Kinds 0 and
 * 1 give a rounded rectangle over an ImageFilterButton's full bounds, and other kinds give the
 * outline of a Chip's drawable. The view passed to getOutline is ignored and the view given at
 * construction is measured instead. That view must be an ImageFilterButton for kinds 0 and 1 and a
 * Chip otherwise.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

import android.graphics.drawable.Drawable;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    /**
     * 0 uses roundPercent as a fraction of the shorter side, 1 uses round as the radius, and any other
     * value uses the chip's drawable.
     */
    public final int kind;
    public final View view;

    public ChipOutlineProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ImageFilterButton imageFilterButton = (ImageFilterButton) this.view;
                int width = imageFilterButton.getWidth();
                int height = imageFilterButton.getHeight();
                // For example, 200x100 with roundPercent 0.5 gives 100 * 0.5 / 2 = 25. With 1, the
                // short ends become semicircles.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * imageFilterButton.getRoundPercent()) / 2.0f);
                return;
            case 1:
                ImageFilterButton imageFilterButton2 = (ImageFilterButton) this.view;
                // Here round is used as the corner radius unchanged, so 12 gives a radius of 12
                // whatever the size.
                outline.setRoundRect(0, 0, imageFilterButton2.getWidth(), imageFilterButton2.getHeight(), imageFilterButton2.getRound());
                return;
            default:
                Drawable drawable = ((Chip) this.view).getChipDrawable();
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    // Without a chip drawable the outline is made fully transparent, so it casts
                    // no shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
