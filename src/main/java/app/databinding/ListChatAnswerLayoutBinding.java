package app.databinding;

/**
 * Holds the five views of a chat answer row. Every view is required by annotation.
 */
public final class ListChatAnswerLayoutBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView answerText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView translateText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView copyText;
    /**
     * Parameter order differs from field order. Answer and translate come before the icon, and copy
     * is last. The same-typed text views swap silently if passed out of order.
     */
    public ListChatAnswerLayoutBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView answerText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView translateText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView copyText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.answerText = answerText;
        this.translateText = translateText;
        this.copyText = copyText;
    }
}
