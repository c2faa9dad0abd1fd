package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no bound variable. The dirty flag only lets the first pass run once, and executeBindings
 * writes nothing to the views.
 */
public final class InputBarBindingImpl extends InputBarBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long mDirtyFlags = -1;

	static {
		VIEW_IDS.put(2131230850, 1);
		VIEW_IDS.put(2131231581, 2);
		VIEW_IDS.put(2131231022, 3);
		VIEW_IDS.put(2131231259, 4);
		VIEW_IDS.put(2131231552, 5);
		VIEW_IDS.put(2131231527, 6);
		VIEW_IDS.put(2131230979, 7);
		VIEW_IDS.put(2131231258, 8);
		VIEW_IDS.put(2131231260, 9);
	}

	public InputBarBindingImpl(View view) {
		// Ten slots: slot 0 is the ConstraintLayout root and the table values cover 1 to 9.
		this(view, mapBindings(null, view, 10, null, VIEW_IDS));
	}
	private InputBarBindingImpl(View view, Object[] objects) {
		super(
			view,
			(AppCompatImageView) objects[1],
			(AppCompatImageView) objects[7],
			(RecyclerView) objects[8],
			(TextView) objects[4],
			(TextView) objects[9],
			(AppCompatEditText) objects[6]
		);

		// Starts at 1, so hasPendingBindings reports true until the first executeBindings clears
		// it.
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		((ConstraintLayout) objects[0]).setTag(null);

		setRootTag(view);
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
