/*
 * Base for layouts with no variables. invalidateAll sets bit 1 and schedules a pass,
 * executeBindings only clears the flag, and setVariable rejects every id. The constructor does not
 * schedule a pass, so the initial -1 keeps hasPendingBindings true until a subclass or caller
 * triggers one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A layout's binding with no variable: it binds nothing, so a binding pass only clears the dirty flag.
 */
public abstract class NoVariableBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    protected NoVariableBinding(View root) {
        super(null, root, 0);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
