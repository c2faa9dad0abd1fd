/*
 * Concrete binding for a layout with no variables or expressions. The public constructor collects
 * views into a six-slot array keyed by VIEW_INDEXES, and the private one casts the slots into the
 * inherited fields. mDirtyFlags is the only state: construction and invalidateAll() set it and
 * request a rebind, executeBindings() clears it, and hasPendingBindings() reports it, all under
 * this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;

public final class ActivityAppLanguageBindingImpl extends ActivityAppLanguageBinding {
    /**
     * Five ids fill slots 1 to 5; slot 0 is expected to hold the root layout, cast in the private
     * constructor.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public ActivityAppLanguageBindingImpl(View view) {
        // Size 6 is one past the highest index, 5; an id missing from the tree leaves its slot
        // null.
        this(view, mapBindings(null, view, 6, null, VIEW_INDEXES));
    }

    private ActivityAppLanguageBindingImpl(View view, Object[] views) {
        super(view, (AppCompatImageView) views[1], (RecyclerView) views[4], (TextView) views[5]);
        // Views without a field are only type-checked
        AppCompatImageView headerImage = (AppCompatImageView) views[3];
        AppCompatTextView toolbarTitle = (AppCompatTextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object owner, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.image_view, 1);
        VIEW_INDEXES.put(R.id.list_item_expand_toolbar, 2);
        VIEW_INDEXES.put(R.id.list_item_expand_layout, 3);
        VIEW_INDEXES.put(R.id.list_item_expand_panel, 4);
        VIEW_INDEXES.put(R.id.list_item_title_view, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
