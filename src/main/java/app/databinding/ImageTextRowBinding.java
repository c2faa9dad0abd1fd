/*
 * Holds the root, icon and text views of a row as a plain holder, with no data binding, dirty
 * flags or rebind scheduling.
 */
package app.databinding;

public final class ImageTextRowBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    /**
     * Stores the three views exactly as given, with no lookup or casting.
     */
    public ImageTextRowBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
    }
}
