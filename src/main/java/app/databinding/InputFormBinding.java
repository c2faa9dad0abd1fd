/*
 * Concrete binding for a form layout with no binding variables. mapBindings sorts the tree into
 * five slots by VIEW_INDEXES, slot 0 being the root, and the private constructor passes slots 4,
 * 3, 2 and 1, in that order, as the base class's button and three text inputs. One dirty flag
 * under this object's lock tracks whether a bind pass is owed, set at construction and by
 * invalidateAll() and cleared in executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

public final class InputFormBinding extends InputFormBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public InputFormBinding(View view) {
        // Five slots: the root plus four ids at 1 to 4.
        this(view, mapBindings(null, view, 5, null, VIEW_INDEXES));
    }

    private InputFormBinding(View view, Object[] views) {
        super(view, (AppCompatButton) views[4], (AppCompatEditText) views[3], (AppCompatEditText) views[2], (AppCompatEditText) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock hasPendingBindings() reads with, so a reader never sees a torn long write.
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
        // Nothing is observed, so this always reports that no rebind is needed.
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.name_layout, 1);
        VIEW_INDEXES.put(R.id.email_layout, 2);
        VIEW_INDEXES.put(R.id.submit_btn, 3);
        VIEW_INDEXES.put(R.id.phone_layout, 4);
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
