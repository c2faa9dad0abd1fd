/*
 * Maps the menu layout's fourteen ids to slots 1 to 14 of a fifteen-slot array and hands the
 * chosen views, cast to their types, to ProfileContentBinding's constructor. Nothing is bound, so
 * a pass only resets mDirtyFlags to 0. The constructor and invalidateAll set it to 1 and call
 * requestRebind, and every access to the flag takes the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Static menu with no bound variable. executeBindings only clears the dirty flag.
 */
public final class ProfileContentBindingImpl extends ProfileContentBinding {
	/**
	 * Holds -1 only until the constructor sets it to 1.
	 */
	public long mDirtyFlags = -1;

	/**
	 * Slot 0 is kept for the root, so the ids use 1 to 14.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.backButton, 1);
		VIEW_IDS.put(R.id.screenTitle, 2);
		VIEW_IDS.put(R.id.settingView3, 3);
		VIEW_IDS.put(R.id.thirdRow, 4);
		VIEW_IDS.put(R.id.valueView, 5);
		VIEW_IDS.put(R.id.firstRow, 6);
		VIEW_IDS.put(R.id.fourthRow, 7);
		VIEW_IDS.put(R.id.fifthRow, 8);
		VIEW_IDS.put(R.id.secondRow, 9);
		VIEW_IDS.put(R.id.titleView, 10);
		VIEW_IDS.put(R.id.appLanguageRow, 11);
		VIEW_IDS.put(R.id.subtitleView, 12);
		VIEW_IDS.put(R.id.labelView, 13);
		VIEW_IDS.put(R.id.footerView, 14);
	}

	public ProfileContentBindingImpl(View root) {
		// Fifteen slots cover the root plus indexes 1 to 14; the count must stay above the highest
		// index in VIEW_IDS.
		this(root, mapBindings(null, root, 15, null, VIEW_IDS));
	}
	private ProfileContentBindingImpl(View root, Object[] objects) {
		// Slot order must follow the parameter order of ProfileContentBinding: objects[6] becomes
		// firstRow, objects[10] titleView and objects[14] footerView. A swap between same-typed
		// slots compiles without complaint.
		super(root,
			(AppCompatImageView) objects[1],
			(AppCompatTextView) objects[10],
			(LinearLayoutCompat) objects[6],
			(LinearLayoutCompat) objects[9],
			(AppCompatTextView) objects[12],
			(LinearLayoutCompat) objects[4],
			(AppCompatTextView) objects[5],
			(AppCompatTextView) objects[13],
			(LinearLayoutCompat) objects[7],
			(AppCompatTextView) objects[14],
			(LinearLayoutCompat) objects[8]
		);

		synchronized (this) {
            // Starts at 1, so hasPendingBindings stays true only until the first pass.
            this.mDirtyFlags = 1L;
        }

		((ConstraintLayout) objects[0]).setTag(null);

		setRootTag(root);
        // Schedules the first pass, which clears the flag set just above.
        requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending, whether it is -1 or 1.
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
		// With no observable fields, no field change ever triggers a rebind.
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Same value the constructor uses, since a single bit is all a pass checks for.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// The layout has no variables, so every id is rejected.
		return false;
	}
}
