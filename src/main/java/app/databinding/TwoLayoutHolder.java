package app.databinding;

/**
 * Holds an avatar row with a name and a value. All views are required by annotation.
 */
public final class TwoLayoutHolder {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImage;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout statusLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView coinText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dayText;
    /**
     * Root and secondary layout come first and the avatar comes last. This differs from field
     * order.
     */
    public TwoLayoutHolder(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout secondaryLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView nameText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.statusImage = avatarImage;
        this.statusLayout = secondaryLayout;
        this.coinText = nameText;
        this.dayText = valueText;
    }
}
