/*
 * Binds one language row. setVariable stores a Lang and marks bit 1, and invalidateAll marks bit
 * 2. executeBindings writes the Lang's locale into the row's text view when either bit is set.
 * Flags are read and cleared under the object's lock, so a set made during a pass marks a fresh
 * bit and is bound on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;
import com.solranor.aichat.model.Lang;

public final class ItemChatLangBindingImpl extends ItemChatLangBinding {
	public long dirtyFlags = -1;

	public final TextView langText;

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
        VIEW_IDS.put(R.id.checkIcon, 2);
		VIEW_IDS.put(R.id.backgroundView, 3);
    }

	public ItemChatLangBindingImpl(View root) {
		// The text view is not listed in VIEW_IDS, but the constructor still reads it from slot 1
		// of the four-slot array that mapBindings returns.
		this(root, mapBindings(null, root, 4, null, VIEW_IDS));
	}
	private ItemChatLangBindingImpl(View root, Object[] objects) {
        super(root, (AppCompatImageView) objects[2]);

        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        ((ConstraintLayout) objects[0]).setTag(null);
		this.langText = (TextView) objects[1];
		this.langText.setTag(null);

        setRootTag(root);
        requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String locale = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Lang langData = this.lang;
        // With a null Lang, locale stays null and the text view is set to null.
        if ((dirtyFlags & 3L) != 0L && langData != null) {
			locale = langData.getLocale();
        }
        if ((dirtyFlags & 3L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.langText, locale);
        }
    }

	@Override
	public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	/** BR id 7 is the lang. */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Any other id returns false with nothing changed.
		if (variableId != 7) {
			return false;
		}
		this.lang = (Lang) variable;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(7);
		requestRebind();
		return true;
	}
}
