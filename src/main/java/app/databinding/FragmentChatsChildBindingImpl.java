/*
 * Connects the chats child layout to its base binding. The id table places four views in slots 1
 * to 4, and the constructor hands them to the base class and requests one rebind. Since no
 * variable or observable field exists, executeBindings then just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solranor.aichat.R;

public final class FragmentChatsChildBindingImpl extends FragmentChatsChildBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public FragmentChatsChildBindingImpl(View view) {
        // Five slots cover the root at 0 and the four mapped ids at 1 to 4.
        this(view, mapBindings(null, view, 5, null, VIEW_INDEXES));
    }

    private FragmentChatsChildBindingImpl(View view, Object[] views) {
        // Arguments follow the base constructor's order, not slot order: slots 2, 3, 4, then 1.
        super(view, (AppCompatImageView) views[2], (SmartRefreshLayout) views[3], (RecyclerView) views[4], (AppCompatTextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        // This runs after the root's tag is cleared. The root is cast only to clear that tag, and
        // no field keeps it.
        setRootTag(view);

        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules the pass that runs executeBindings and clears the flag set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock hasPendingBindings() reads with, so both see one consistent value.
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.empty_view, 1);
        VIEW_INDEXES.put(R.id.icon_view, 2);
        VIEW_INDEXES.put(R.id.refresh_layout, 3);
        VIEW_INDEXES.put(R.id.list_view, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass, and 1 is the only bit used.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is refused and nothing changes.
        return false;
    }
}
