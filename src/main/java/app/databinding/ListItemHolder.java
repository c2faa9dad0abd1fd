package app.databinding;

/**
 * Holds the views of one list row. All nine are required by annotation.
 */
public final class ListItemHolder {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView vipStatusImage;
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
     * Parameter order differs from field order. It runs subtitle, title, arrow, left panel, unit,
     * value, icon, right panel. The text views share a type, so a swap still compiles.
     */
    public ListItemHolder(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView arrowImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat leftPanel,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView unitText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueText,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rightPanel) {
        this.rootLayout = rootLayout;
        this.statusImage = arrowImage;
        this.vipStatusImage = iconImage;
        this.statusLayout = leftPanel;
        this.vipStatusLayout = rightPanel;
        this.coinText = subtitleText;
        this.dayText = titleText;
        this.vipCoinText = unitText;
        this.vipDayText = valueText;
    }
}
