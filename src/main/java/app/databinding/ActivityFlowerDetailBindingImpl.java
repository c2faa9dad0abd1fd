/*
 * Builds the binding for a layout made of a root, an image, a refresh layout and a list, and binds
 * no data to it. The constructor and invalidateAll() mark work as pending and call
 * requestRebind(), and executeBindings() only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFlowerDetailBindingImpl extends ActivityFlowerDetailBinding {

    /**
     * Id-to-slot map for mapBindings(): imageView3 goes to slot 1, which becomes the imageView
     * field.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.imageView3, 1);
        sViewIds.put(R.id.refreshLayout, 2);
        sViewIds.put(R.id.recyclerView, 3);
    }
    public ActivityFlowerDetailBindingImpl(@androidx.annotation.NonNull View rootView) {
        this(rootView, mapBindings(null, rootView, 4, null, sViewIds));
    }
    private ActivityFlowerDetailBindingImpl(View rootView, Object[] bindings) {
        // Slot 3 (the RecyclerView) comes before slot 2 (the SmartRefreshLayout) to match the base
        // constructor's order.
        super(rootView, (AppCompatImageView) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized(this) {
             // Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
             mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
             // There is nothing to bind, so a pass does no more than clear the flag.
             mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
             if (mDirtyFlags != 0x0) {
                   return true;
             }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
