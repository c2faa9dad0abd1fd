/*
 * Concrete binding for a layout with no binding expressions. A single mapBindings pass sorts views
 * into six slots by VIEW_INDEXES; the private constructor passes five of them, including the root
 * from slot 0, to the superclass and only casts slot 1. mDirtyFlags, read and written under this
 * object's lock, tracks whether a bind pass is owed: set on construction and by invalidateAll(),
 * cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solranor.aichat.R;

public final class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public FragmentFavoriteBindingImpl(View view) {
        // For example R.id.list_object_list is put at 5, so that view arrives as views[5], the
        // RecyclerView argument.
        this(view, mapBindings(null, view, 6, null, VIEW_INDEXES));
    }

    private FragmentFavoriteBindingImpl(View view, Object[] views) {
        super(view, (RecyclerView) views[5], (SmartRefreshLayout) views[4], (LinearLayoutCompat) views[2], (AppCompatTextView) views[3], (ConstraintLayout) views[0]);
        // Views without a field are only type-checked
        TextView panelTitle = (TextView) views[1];
        rootLayout.setTag(null);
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
        // Returning false tells the base class an observed change needs no rebind; none are
        // observed here.
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.list_panel_title, 1);
        VIEW_INDEXES.put(R.id.toolbar, 2);
        VIEW_INDEXES.put(R.id.toolbar_title, 3);
        VIEW_INDEXES.put(R.id.list_panel_refresh, 4);
        VIEW_INDEXES.put(R.id.list_object_list, 5);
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
