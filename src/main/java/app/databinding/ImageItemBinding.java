/*
 * Keeps final references to the six views of one image card, copied straight from the constructor
 * arguments with no checks or binding logic.
 */
package app.databinding;

/**
 * Holds the views of one image card: the thumbnail and, over it, the lock layer with the card's
 * hotness, coin and intimacy counters. All are required by annotation.
 */
public final class ImageItemBinding {
    /**
     * This is the card's outer view. lockLayout below is a second ConstraintLayout, so the two can
     * be swapped without a compile error.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView hotnessText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView coinText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView intimacyText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lockLayout;

    /**
     * Parameters follow field order. hotnessText, coinText and intimacyText share one type, so
     * passing them out of order still compiles and shows each counter in the wrong view.
     */
    public ImageItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView image,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView hotnessText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView coinText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView intimacyText,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout lockLayout) {
        this.root = root;
        this.image = image;
        this.hotnessText = hotnessText;
        this.coinText = coinText;
        this.intimacyText = intimacyText;
        this.lockLayout = lockLayout;
    }
}
