/*
 * Binds one system-message row. setVariable stores the item and sets bit 1, and invalidateAll sets
 * bit 2. Both then call requestRebind, and executeBindings copies title and content into their
 * text views when either bit is set. timeText is only picked up from the mapped views and never
 * written here. The flags are read and cleared under the object lock, so each pass consumes the
 * changes marked before it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;
import com.solranor.aichat.model.SystemNotificationItemBean;

/**
 * Binding of list_system_notification_layout, one system message: its title and content from
 * mItem; the adapter writes the reformatted time into timeText. Dirty bit 1 marks a new mItem and
 * bit 2 a full pass.
 */
public final class ListSystemNotificationLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // timeText is not bound in executeBindings; it is found by its id and lands in slot 3 of
        // the array mapBindings returns.
        sViewsWithIds.put(R.id.timeText, 3);
    }

    public SystemNotificationItemBean mItem;

    public final AppCompatTextView titleText;
    public final AppCompatTextView contentText;
    public final AppCompatTextView timeText;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2, so
     * hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = -1L;

    public ListSystemNotificationLayoutBinding(View root) {
        // Four slots cover the root at 0 plus indexes 1 to 3; the count must stay above the
        // highest slot used.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ListSystemNotificationLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (AppCompatTextView) bindings[1];
        this.contentText = (AppCompatTextView) bindings[2];
        this.timeText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first pass even before any item is set; with mItem still null it clears both
        // texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending bit 1 is dropped, but the mask 3 in
            // executeBindings still triggers on bit 2 alone.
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

    /** BR id 6 is the message. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (variableId != 6) {
            return false;
        }
        mItem = (SystemNotificationItemBean) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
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
        SystemNotificationItemBean item = mItem;
        // Mask 3 is bit 1 or bit 2: after setVariable alone the flags are 1, and 1 & 3 = 1, so the
        // texts update; with flags 0 nothing is written.
        if ((dirtyFlags & 3L) != 0) {
            // A null item writes null text, which empties both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, item != null ? item.getContent() : null);
        }
    }
}
