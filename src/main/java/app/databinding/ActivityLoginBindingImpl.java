/*
 * Builds the binding for an eleven-slot login layout and binds no data to it. mapBindings() finds
 * views by the ids in sViewIds; four of them go to the base fields and six more are cast to
 * locals. Pending work is a single flag: the constructor and invalidateAll() set it and call
 * requestRebind(), executeBindings() clears it, and hasPendingBindings() reads it under the same
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Binds the eleven-slot login layout. Only four views fill base fields. The rest are cast so a changed view
 * type fails here, not later.
 */
public final class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Gives one slot per id, for example imageView13 at slot 3, which becomes the base imageView,
     * and textView20 at slot 10. Slot 0 is the root.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.imageView7, 1);
        sViewIds.put(R.id.imageView14, 2);
        sViewIds.put(R.id.imageView13, 3);
        sViewIds.put(R.id.imageView15, 4);
        sViewIds.put(R.id.constraintLayout, 5);
        sViewIds.put(R.id.textView17, 6);
        sViewIds.put(R.id.textView18, 7);
        sViewIds.put(R.id.textView19, 8);
        sViewIds.put(R.id.listView, 9);
        sViewIds.put(R.id.textView20, 10);
    }
    public ActivityLoginBindingImpl(@androidx.annotation.NonNull View rootView) {
        this(rootView, mapBindings(null, rootView, 11, null, sViewIds));
    }
    private ActivityLoginBindingImpl(View rootView, Object[] bindings) {
        // The base order is image, title, content, footer, filled from slots 3, 4, 8 and 5.
        super(rootView, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[5]);
        // the views without a field in the base binding are still cast
        LinearLayoutCompat titlePanel = (LinearLayoutCompat) bindings[2];
        AppCompatImageView contentImage = (AppCompatImageView) bindings[9];
        AppCompatTextView contentText = (AppCompatTextView) bindings[10];
        AppCompatImageView footerImage = (AppCompatImageView) bindings[6];
        AppCompatTextView footerText = (AppCompatTextView) bindings[7];
        AppCompatImageView topImage = (AppCompatImageView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized(this) {
             // Nonzero, so hasPendingBindings() reports pending work until the first executeBindings().
             mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
             // The flag is cleared under the same lock that hasPendingBindings() reads it with, so
             // both calls agree on it across threads.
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
        // No observable fields are tracked, so a change callback never marks work as pending.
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
        // The layout has no variables, so every variableId is rejected and nothing is stored.
        return false;
    }
}
