package app.databinding;

/**
 * Holds one check-in day: its coins, day and status. All views are required by annotation.
 */
public final class CheckInDayBinding {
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
     * Root and status layout come first and the status image comes last. This differs from field
     * order.
     */
    public CheckInDayBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout statusLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView coinText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dayText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView statusImage) {
        this.rootLayout = rootLayout;
        this.statusImage = statusImage;
        this.statusLayout = statusLayout;
        this.coinText = coinText;
        this.dayText = dayText;
    }
}
