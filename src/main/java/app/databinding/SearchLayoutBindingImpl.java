/*
 * Finds the search panel's views by id and passes four of them to the base class. The flag only
 * marks a pending pass: the constructor and invalidateAll() set it to 1 and schedule a rebind, and
 * executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;

/**
 * Binds no data: executeBindings() only clears the dirty flags and never writes to a view.
 */
public final class SearchLayoutBindingImpl extends SearchLayoutBinding {

    /**
     * Maps five view ids to slots 1 to 5 of a six-entry array; slot 0 is the root, and slot 2 has
     * no field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIcon, 1);
        sViewsWithIds.put(R.id.reportView2, 2);
        sViewsWithIds.put(R.id.historyList, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
        sViewsWithIds.put(R.id.searchButton, 5);
    }

    public long mDirtyFlags = -1L;

    public SearchLayoutBindingImpl(View _root) {
        // Six slots cover the root plus the five listed ids.
        this(_root, mapBindings(null, _root, 6, null, sViewsWithIds));
    }
    private SearchLayoutBindingImpl(View _root, Object[] _bindings) {
        super(_root
            , (RecyclerView) _bindings[3]
            , (AppCompatImageView) _bindings[1]
            , (AppCompatEditText) _bindings[4]
            , (AppCompatButton) _bindings[5]
        );
        // view without a field, cast only to check its type
        AppCompatTextView extraText = (AppCompatTextView) _bindings[2];
        ((ConstraintLayout) _bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(_root);
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings() returning true until the first pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until the first pass, and again after each invalidateAll().
     */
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
     * Always false: the base registers no observable fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Rejects every variable id, since the layout takes no data.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
