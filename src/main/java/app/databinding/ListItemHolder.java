package app.databinding;

/**
 * Holds the views of one list row. All nine are required by annotation.
 */
public final class ListItemHolder {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat leftPanel;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rightPanel;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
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
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
