/*
 * Writes a Lang's locale and translation strings into two TextViews. setVariable() with BR id 7
 * stores the item, sets bit 0x1 and requests a rebind, while the constructor and invalidateAll()
 * set bit 0x2. executeBindings() takes and clears the flags, and any bit in 0x3 rewrites both
 * texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;
import com.solranor.aichat.model.Lang;

/**
 * Binds the locale and translation texts of a Lang. backgroundView and checkIcon are exposed but never
 * written here.
 */
public final class LangItemBindingImpl extends LangItemBinding {

    /**
     * Only the two views with no expression are looked up by id, in slots 3 and 4; slots 1 and 2,
     * localeView and transView, come from their tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkIcon, 3);
        sViewsWithIds.put(R.id.backgroundView, 4);
    }

    public long mDirtyFlags = -1L;

    public LangItemBindingImpl(View _root) {
        this(_root, mapBindings(null, _root, 5, null, sViewsWithIds));
    }
    private LangItemBindingImpl(View _root,
                                Object[] _bindings) {
        // Slot 2 becomes transView and slot 1 localeView, matching the base parameter order.
        super(_root
                , (TextView) _bindings[4]
                , (AppCompatImageView) _bindings[3]
                , (TextView) _bindings[2]
                , (TextView) _bindings[1]
        );
        this.transView.setTag(null);
        this.localeView.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized(this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings(), so the first pass writes both texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed together under the lock so a bit set during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Lang lang = mItem;
        long langDirty = dirtyFlags & 0x3L;
        String langLocale;
        String langTrans;
        // A null item skips the getters and leaves both strings null, and those nulls are still
        // written when a flag is set.
        if (langDirty != 0 && lang != null) {
            // read lang.locale
            langLocale = lang.getLocale();
            // read lang.trans
            langTrans = lang.getTrans();
        } else {
            langLocale = null;
            langTrans = null;
        }
        if (langDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transView, langTrans);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localeView, langLocale);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Replaces the flags with 2 so both texts are rewritten on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /** BR id 7 is the lang. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other ids return false with nothing changed. The item is not registered as an
        // observable, so edits inside a Lang appear only after another setVariable() call.
        if (variableId != 7) {
            return false;
        }
        mItem = (Lang) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
