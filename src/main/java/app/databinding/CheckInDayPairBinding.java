/*
 * Pairs one check-in day with its VIP counterpart by holding nine view references: one set for the
 * plain day and a parallel vip-prefixed set. The constructor only copies each argument into its
 * same-named field, with no checks and no binding, and the fields are final, so a binding never
 * changes its views after construction.
 */
package app.databinding;

/**
 * Holds one check-in day with its VIP reward beside it. All nine are required by annotation.
 */
public final class CheckInDayPairBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This image shows the plain day's status, and vipStatusImage below is its VIP twin of the
     * same type.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView vipStatusImage;
    /**
     * Both status layouts here are LinearLayoutCompat, while the single-day binding's status
     * layout is a ConstraintLayout.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat statusLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vipStatusLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView coinText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dayText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipCoinText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipDayText;
    /**
     * Parameter order differs from field order: the day's coin, day and status views, then the
     * VIP ones. The text views share a type, so a swap still compiles.
     */
    public CheckInDayPairBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView coinText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dayText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView statusImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat statusLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView vipCoinText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView vipDayText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView vipStatusImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat vipStatusLayout) {
        // Each assignment pairs a parameter with the field of the same name, so the order of these
        // statements carries no meaning and can be rearranged freely.
        this.rootLayout = rootLayout;
        this.statusImage = statusImage;
        this.vipStatusImage = vipStatusImage;
        this.statusLayout = statusLayout;
        this.vipStatusLayout = vipStatusLayout;
        this.coinText = coinText;
        this.dayText = dayText;
        this.vipCoinText = vipCoinText;
        this.vipDayText = vipDayText;
    }
}
