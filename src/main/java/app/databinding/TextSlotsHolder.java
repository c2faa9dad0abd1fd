package app.databinding;

/**
 * Holds five views of one row. Every view is required by annotation.
 */
public final class TextSlotsHolder {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Parameter order differs from field order. Price and subtitle come before the icon, and title
     * is last. The same-typed text views swap silently if passed out of order.
     */
    public TextSlotsHolder(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView priceText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
