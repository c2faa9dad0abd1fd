/*
 * Wires a refresh-wrapped list screen to its views with no bound variable. The constructor takes
 * the list from slot 1 through the id table, marks one pending pass and requests a rebind. After
 * that, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solranor.aichat.R;

public final class FragmentCharacterCategoryBindingImpl extends FragmentCharacterCategoryBinding {
    /**
     * The static block fills this table once, and mapBindings reads it to place the recycler_view
     * id in slot 1.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public FragmentCharacterCategoryBindingImpl(View view) {
        // Two slots: the root at 0 and the single mapped id at 1.
        this(view, mapBindings(null, view, 2, null, VIEW_INDEXES));
    }

    private FragmentCharacterCategoryBindingImpl(View view, Object[] views) {
        super(view, (RecyclerView) views[1], (SmartRefreshLayout) views[0]);
        // Slot 0, the root, is the refresh layout here, so this clears the root's tag through the
        // field.
        refreshLayout.setTag(null);
        setRootTag(view);

        synchronized (this) {
            // This overwrites the field's initial -1 with 1, so hasPendingBindings stays true
            // until the first executeBindings runs.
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
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.recycler_view, 1);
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
        // No variables exist, so every id is rejected.
        return false;
    }
}
