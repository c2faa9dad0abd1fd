/*
 * Binds one record row. setVariable with id 6 stores the record and marks bit 1, and invalidateAll
 * marks bit 2. Whenever either bit is set, executeBindings copies the record's message, coin count
 * and creation time into three text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;
import com.solranor.aichat.model.RecordsItemBean;

public final class RecordItemBindingImpl extends RecordItemBinding {
	public long mDirtyFlags = -1;

	public final AppCompatTextView createdAtText;

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.statusImage, 4);
	}

	public RecordItemBindingImpl(View root) {
		// Five slots: 0 is the root, 1 to 3 are the three text views, and 4 is the status image
		// listed in VIEW_IDS.
		this(root, mapBindings(null, root, 5, null, VIEW_IDS));
	}
	private RecordItemBindingImpl(View root, Object[] objects) {
		super(root, (AppCompatTextView) objects[1], (AppCompatTextView) objects[3]);

		synchronized (this) {
			// Bit 2 stands for a full rebind, so the first executeBindings fills every view.
			this.mDirtyFlags = 2L;
		}

		this.messageText.setTag(null);
		this.coinText.setTag(null);
		((ConstraintLayout) objects[0]).setTag(null);

		this.createdAtText = (AppCompatTextView) objects[2];
		this.createdAtText.setTag(null);
		
		setRootTag(root);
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
		long dirtyFlags;
		String message = null;
		String createdAt = null;
		// Coin starts at 0, so a null record still shows the text 0.
		int coin = 0;
		synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
        }
		RecordsItemBean recordsItemBeanData = this.mItem;
		if ((dirtyFlags & 3L) != 0L) {
			if (recordsItemBeanData != null) {
				message = recordsItemBeanData.getMessage();
				createdAt = recordsItemBeanData.getCreated_at();
				coin = recordsItemBeanData.getCoin();
			}
		}
		if ((dirtyFlags & 3L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
			// String.valueOf turns the count into text; for example, a coin of 25 is shown as 25.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, String.valueOf(coin));
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, createdAt);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	/** BR id 6 is the record. */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// The cast runs only for id 6 and throws if the value is not a RecordsItemBean.
		if (variableId != 6) {
			return false;
		}
		this.mItem = (RecordsItemBean) variable;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(6);
		requestRebind();
		return true;
	}
}
