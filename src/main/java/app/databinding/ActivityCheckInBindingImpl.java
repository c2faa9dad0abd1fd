/*
 * Finds the check-in screen's views by id, hands fourteen of them to the base class and binds no
 * data. The dirty flag only tracks whether a pass is pending: the constructor and invalidateAll()
 * set it to 1 and request a rebind, and executeBindings() zeroes it without touching any view. No
 * variable is accepted and no field change is handled, so nothing after construction changes what
 * is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;

/**
 * Exposes the check-in screen views. executeBindings only clears the dirty flags and writes nothing.
 */
public final class ActivityCheckInBindingImpl extends ActivityCheckInBinding {

    /**
     * Maps 19 view ids to slots 1 to 19 of the 20-entry bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.tagLayout, 2);
        sViewsWithIds.put(R.id.coinText, 3);
        sViewsWithIds.put(R.id.checkInView4, 4);
        sViewsWithIds.put(R.id.bottomLine, 5);
        sViewsWithIds.put(R.id.intimacyView, 6);
        sViewsWithIds.put(R.id.introView, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.checkInView9, 9);
        sViewsWithIds.put(R.id.menuContainer, 10);
        sViewsWithIds.put(R.id.checkInView11, 11);
        sViewsWithIds.put(R.id.tagList, 12);
        sViewsWithIds.put(R.id.followButton, 13);
        sViewsWithIds.put(R.id.flowerCountView, 14);
        sViewsWithIds.put(R.id.watchAdButton, 15);
        sViewsWithIds.put(R.id.checkInView16, 16);
        sViewsWithIds.put(R.id.descView, 17);
        sViewsWithIds.put(R.id.checkInView18, 18);
        sViewsWithIds.put(R.id.messageView, 19);
    }

    /**
     * Starts with all bits set; the constructor overwrites it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityCheckInBindingImpl(View _root) {
        this(_root, mapBindings(null, _root, 20, null, sViewsWithIds));
    }
    /**
     * Slot 6 goes to intimacyView, which the base also stores as watchAdCountView, and slot 15,
     * registered under watchAdButton, is passed as rootLayout, so that view must be a
     * ConstraintLayout or the cast throws.
     */
    private ActivityCheckInBindingImpl(View _root, Object[] _bindings) {
        super(_root
            , (AppCompatTextView) _bindings[19]
            , (AppCompatImageView) _bindings[1]
            , (View) _bindings[5]
            , (AppCompatButton) _bindings[13]
            , (FrameLayout) _bindings[10]
            , (AppCompatTextView) _bindings[7]
            , (LinearLayoutCompat) _bindings[2]
            , (AppCompatTextView) _bindings[3]
            , (AppCompatTextView) _bindings[14]
            , (AppCompatTextView) _bindings[6]
            , (RecyclerView) _bindings[12]
            , (ConstraintLayout) _bindings[8]
            , (AppCompatTextView) _bindings[17]
            , (ConstraintLayout) _bindings[15]
        );
        // views without a field, cast only to check their type
        AppCompatImageView extraImage = (AppCompatImageView) _bindings[4];
        AppCompatTextView extraText = (AppCompatTextView) _bindings[9];
        AppCompatTextView extraLabel = (AppCompatTextView) _bindings[11];
        AppCompatTextView extraCaption = (AppCompatTextView) _bindings[18];
        AppCompatImageView extraIcon = (AppCompatImageView) _bindings[16];
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings() returning true until the first pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * With no expressions to evaluate, clearing the flag is the whole pass; hasPendingBindings()
     * returns false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, since the base was told of zero observable fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Sets the flag to 1 so a pass is pending again, although that pass writes nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id: this layout declares no variables to receive.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
