package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Fields hold the views passed in by ProfileContentBindingImpl. This class binds no data.
 */
public abstract class ProfileContentBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView iconView;

	public final AppCompatTextView titleView;

	public final LinearLayoutCompat firstRow;

	public final LinearLayoutCompat secondRow;

	public final AppCompatTextView subtitleView;

	public final LinearLayoutCompat thirdRow;

	public final AppCompatTextView valueView;

	public final AppCompatTextView labelView;

	public final LinearLayoutCompat fourthRow;

	public final AppCompatTextView footerView;

	public final LinearLayoutCompat fifthRow;

    /**
     * Arguments land in fields in the order given, so lvMenu becomes firstRow. Several
     * neighbouring parameters share a type, so passing them in the wrong order still compiles and
     * wires the wrong view.
     */
    public ProfileContentBinding(
		View root,
		AppCompatImageView iconIv,
		AppCompatTextView titleTv,
		LinearLayoutCompat lvMenu,
		LinearLayoutCompat secondRow,
		AppCompatTextView subtitle,
		LinearLayoutCompat thirdRow,
		AppCompatTextView valueTv,
		AppCompatTextView labelTv,
		LinearLayoutCompat fourthRow,
		AppCompatTextView footerTv,
		LinearLayoutCompat fifthRow
	) {
        super(null, root, 0);

        this.iconView = iconIv;
        this.titleView = titleTv;
        this.firstRow = lvMenu;
        this.secondRow = secondRow;
        this.subtitleView = subtitle;
        this.thirdRow = thirdRow;
        this.valueView = valueTv;
        this.labelView = labelTv;
        this.fourthRow = fourthRow;
        this.footerView = footerTv;
        this.fifthRow = fifthRow;
    }
}
