package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_feedback_cate_list, one report category chip: the root is the text view. No
 * variable; the adapter writes the text and the selected look.
 */
public final class ListFeedbackCateListBinding extends ViewDataBinding {

    /** Read by the adapter that inflates this row, for the class to be loaded. */
    public static final int NO_ID = 0;

    public final AppCompatTextView textView;

    public long mDirtyFlags = -1L;

    public ListFeedbackCateListBinding(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ListFeedbackCateListBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
