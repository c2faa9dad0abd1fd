/*
 * Binds the input bar layout without any data. It finds the bar's views, hands six of them to the
 * superclass and keeps a dirty flag so the binding framework's pending-work checks have something
 * to read. executeBindings only clears that flag, and setVariable accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;

public final class InputBarBindingImpl extends InputBarBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long mDirtyFlags = -1;

	static {
		VIEW_IDS.put(R.id.backButton, 1);
		VIEW_IDS.put(R.id.screenTitle, 2);
		VIEW_IDS.put(R.id.langView3, 3);
		VIEW_IDS.put(R.id.textVoice, 4);
		VIEW_IDS.put(R.id.langView5, 5);
		VIEW_IDS.put(R.id.vEdt, 6);
		VIEW_IDS.put(R.id.ivPlayAudio, 7);
		VIEW_IDS.put(R.id.rvActionBar, 8);
		VIEW_IDS.put(R.id.tvVoiceInput, 9);
	}

	public InputBarBindingImpl(View view) {
		// mapBindings fills a ten-slot array: slot 0 is the root, and each id in VIEW_IDS puts its
		// view in the slot it maps to.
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

		synchronized (this) {
			// Flag 1 makes hasPendingBindings report true until the first executeBindings clears
			// it.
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
		// No observable field is tracked, so no change is ever reported from here.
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
