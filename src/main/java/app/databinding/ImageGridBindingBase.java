/*
 * Abstract binding that exposes a button and six image views of one layout as public final fields,
 * all assigned once by a subclass constructor, plus a constant DEFAULT_FLAG.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBindingBase extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final AppCompatImageView imageThree;

    public final AppCompatImageView imageFour;

    public final AppCompatImageView imageFive;

    public final AppCompatImageView imageSix;

    public ImageGridBindingBase(View view, AppCompatButton actionButton, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour, AppCompatImageView imageFive, AppCompatImageView imageSix) {
        // Null binding component and no observable-field slots.
        super(null, view, 0);
        this.actionButton = actionButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
    }

    /**
     * Blank static final: Java requires it to be assigned exactly once, which the static block
     * below does with 0.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;

    }
}
