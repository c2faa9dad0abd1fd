/*
 * Takes the views that mapBindings() finds into a ten-slot array, passes seven of them to the base
 * binding and casts the rest to locals. The layout binds no data, so executeBindings() only clears
 * mDirtyFlags. The constructor and invalidateAll() set that flag and then call requestRebind() to
 * schedule a pass, and hasPendingBindings() reports whether that pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.solranor.aichat.R;
import com.youth.banner.Banner;

/**
 * Binds a layout of ten view slots. Three of them get no field in ActivityDetailCardBinding, so only their
 * casts depend on them.
 */
public final class ActivityDetailCardBindingImpl extends ActivityDetailCardBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings() returns; slot 0 is the
     * root layout and has no entry.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.imageView, 1);
        sViewIds.put(R.id.imageView2, 2);
        sViewIds.put(R.id.imageView4, 3);
        sViewIds.put(R.id.rankList, 4);
        sViewIds.put(R.id.rechargeButton, 5);
        sViewIds.put(R.id.myRank, 6);
        sViewIds.put(R.id.sep, 7);
        sViewIds.put(R.id.textView35, 8);
        sViewIds.put(R.id.checkInList, 9);
    }
    public ActivityDetailCardBindingImpl(@androidx.annotation.NonNull View rootView) {
        // Ten is the array size, so slots run from 0 to 9; a slot whose view is not found stays
        // null.
        this(rootView, mapBindings(null, rootView, 10, null, sViewIds));
    }
    private ActivityDetailCardBindingImpl(View rootView, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 2, 1, 5, 7, 6, 4,
        // 8. A slot holding a view of another type throws ClassCastException here.
        super(rootView, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (Banner) bindings[5], (AppCompatImageView) bindings[7], (AppCompatButton) bindings[6], (AppCompatTextView) bindings[4], (View) bindings[8]);
        // views that have no field in the base binding
        AppCompatTextView headerText = (AppCompatTextView) bindings[3];
        AppCompatTextView footerText = (AppCompatTextView) bindings[9];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view once the root's plain tag has been cleared on the
        // line above.
        setRootTag(rootView);
        synchronized(this) {
             // A nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
             mDirtyFlags = 0x1L;
        }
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
