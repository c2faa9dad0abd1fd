/*
 * Concrete binding for a layout holding an image view, a refresh layout and a list, with no
 * binding expressions. mapBindings fills four slots from VIEW_INDEXES, root at 0, and the private
 * constructor passes slots 1 to 3 to the superclass. mDirtyFlags is the sole state: nonzero from
 * construction or invalidateAll() until executeBindings() zeroes it, which is what
 * hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solranor.aichat.R;

public final class SystemNotificationBindingImpl extends SystemNotificationBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public SystemNotificationBindingImpl(View view) {
        // Worked case: R.id.recycler is put at 3, so views[3] becomes the RecyclerView argument;
        // size 4 covers indexes 0 to 3.
        this(view, mapBindings(null, view, 4, null, VIEW_INDEXES));
    }

    private SystemNotificationBindingImpl(View view, Object[] views) {
        super(view, (AppCompatImageView) views[1], (RecyclerView) views[3], (SmartRefreshLayout) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            // Written under the same lock that executeBindings() and hasPendingBindings() use, so
            // the long is never seen half-written.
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
        VIEW_INDEXES.put(R.id.image_view, 1);
        VIEW_INDEXES.put(R.id.refresh, 2);
        VIEW_INDEXES.put(R.id.recycler, 3);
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
        // No layout variables, so every id is refused.
        return false;
    }
}
