/*
 * Concrete binding for a form layout with no binding variables, so its work is only locating views
 * and tracking one dirty flag. mapBindings walks the tree once and, via VIEW_INDEXES, places each
 * view with a listed id into a six-slot array; the private constructor casts the slots into the
 * base class's two inputs and button. invalidateAll() and the constructor mark the binding dirty
 * and ask for a pass, which ends in executeBindings() clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

public final class EditFormBinding extends EditFormBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public EditFormBinding(View view) {
        // Worked case: R.id.confirm_btn maps to 5, so that view lands in views[5] and reaches
        // confirmButton.
        this(view, mapBindings(null, view, 6, null, VIEW_INDEXES));
    }

    private EditFormBinding(View view, Object[] views) {
        super(view, (AppCompatEditText) views[2], (AppCompatButton) views[5], (AppCompatEditText) views[4]);
        // Views without a field are only type-checked
        AppCompatTextView codeLabel = (AppCompatTextView) views[1];
        AppCompatTextView passwordLabel = (AppCompatTextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true until executeBindings() resets it to 0.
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
        VIEW_INDEXES.put(R.id.code_layout, 1);
        VIEW_INDEXES.put(R.id.code_input, 2);
        VIEW_INDEXES.put(R.id.password_input, 3);
        VIEW_INDEXES.put(R.id.password_layout, 4);
        VIEW_INDEXES.put(R.id.confirm_btn, 5);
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}
