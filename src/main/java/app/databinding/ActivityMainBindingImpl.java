/*
 * Builds the binding for a fifteen-slot main layout, giving fourteen of the slots to the base
 * binding and binding no data. mapBindings() puts each view whose id is in sViewIds at its mapped
 * slot, with the root at slot 0. The dirty flag only marks pending work: the constructor and
 * invalidateAll() set it to 1 and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Binds the fifteen-slot main layout. Slot 2 has no base field and is cast only to check its
 * type.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * fragment maps to slot 1, which super() receives as the FrameLayout; text_clean is slot 13,
     * passed as the fourth argument.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.fragment, 1);
        sViewIds.put(R.id.tab_bar, 2);
        sViewIds.put(R.id.top_bar, 3);
        sViewIds.put(R.id.image_set_password, 4);
        sViewIds.put(R.id.panel_setting, 5);
        sViewIds.put(R.id.image_refresh, 6);
        sViewIds.put(R.id.panel_refresh, 7);
        sViewIds.put(R.id.image_clean, 8);
        sViewIds.put(R.id.panel_clean, 9);
        sViewIds.put(R.id.text_set_password, 10);
        sViewIds.put(R.id.text_setting, 11);
        sViewIds.put(R.id.text_refresh, 12);
        sViewIds.put(R.id.text_clean, 13);
        sViewIds.put(R.id.panel_rank, 14);
    }
    public ActivityMainBindingImpl(@androidx.annotation.NonNull View rootView) {
        // Fifteen slots: 0 for the root and 1 to 14 from sViewIds.
        this(rootView, mapBindings(null, rootView, 15, null, sViewIds));
    }
    private ActivityMainBindingImpl(View rootView, Object[] bindings) {
        // Argument order follows the base constructor, not the slots: 0, 1, 12, 13, 4, 10, 7, 3,
        // 9, 14, 5, 11, 8, 6. Slot 2 is the only slot left out.
        super(rootView, (ConstraintLayout) bindings[0], (FrameLayout) bindings[1], (LinearLayout) bindings[12], (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[7],
                (LinearLayout) bindings[3], (LinearLayout) bindings[9], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[8],
                (LinearLayout) bindings[6]);
        // view that has no field in the base binding
        ConstraintLayout tabBarLayout = (ConstraintLayout) bindings[2];
        // A null slot casts without error; only a view of another type throws ClassCastException.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        synchronized(this) {
             // Nonzero, so hasPendingBindings() stays true until executeBindings() clears it.
             mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass; because executeBindings() only clears the flag, the pass
        // changes no view.
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
