/*
 * Binds one word into a single text view. setVariable stores the word and sets bit 1, and
 * executeBindings takes and clears the flags under the lock. It then writes the text when either
 * bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_hot_search_layout, one hot search word: mItem is shown in the root text view.
 * Dirty bit 1 marks a new mItem and bit 2 a full pass.
 */
public final class ListHotSearchLayoutBinding extends ViewDataBinding {

    public String mItem;

    public final AppCompatTextView textView;

    public long mDirtyFlags = -1L;

    public ListHotSearchLayoutBinding(View root) {
        // There is only one slot, holding the root, which is also the text view, so no id table is
        // needed.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ListHotSearchLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 2, so the first pass writes the text even if mItem
        // was never set, leaving it null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** BR id 11 is the word. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        mItem = (String) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = mItem;
        // Mask 3 covers both bits. After setVariable the flags are 1, and 1 & 3 = 1. After
        // invalidateAll they are 2, and 2 & 3 = 2. Either case rewrites the text.
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, item);
        }
    }
}
