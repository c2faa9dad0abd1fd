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
     * Arguments land in the fields of the same names. Several
     * neighbouring parameters share a type, so passing them in the wrong order still compiles and
     * wires the wrong view.
     */
    public ProfileContentBinding(
		View root,
		AppCompatImageView iconView,
		AppCompatTextView titleView,
		LinearLayoutCompat firstRow,
		LinearLayoutCompat secondRow,
		AppCompatTextView subtitleView,
		LinearLayoutCompat thirdRow,
		AppCompatTextView valueView,
		AppCompatTextView labelView,
		LinearLayoutCompat fourthRow,
		AppCompatTextView footerView,
		LinearLayoutCompat fifthRow
	) {
        super(null, root, 0);

        this.iconView = iconView;
        this.titleView = titleView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.subtitleView = subtitleView;
        this.thirdRow = thirdRow;
        this.valueView = valueView;
        this.labelView = labelView;
        this.fourthRow = fourthRow;
        this.footerView = footerView;
        this.fifthRow = fifthRow;
    }
}
