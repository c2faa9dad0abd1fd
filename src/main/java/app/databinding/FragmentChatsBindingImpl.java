/*
 * Concrete binding for a screen layout with no binding expressions. mapBindings fills a seven-slot
 * array, root in slot 0 and six id-matched views in slots 1 to 6 per VIEW_INDEXES, and every slot,
 * including the root, is passed to the superclass constructor. The only runtime state is
 * mDirtyFlags, set on construction and by invalidateAll(), cleared by executeBindings(), and read
 * by hasPendingBindings() under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

public final class FragmentChatsBindingImpl extends FragmentChatsBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public FragmentChatsBindingImpl(View view) {
        // Seven slots because the highest index in VIEW_INDEXES is 6.
        this(view, mapBindings(null, view, 7, null, VIEW_INDEXES));
    }

    private FragmentChatsBindingImpl(View view, Object[] views) {
        super(view, (AppCompatImageView) views[1], (FrameLayout) views[6], (TextView) views[2], (LinearLayoutCompat) views[4], (AppCompatTextView) views[5], (TextView) views[3], (ConstraintLayout) views[0]);
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);

        synchronized (this) {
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
        VIEW_INDEXES.put(R.id.avatar_view, 1);
        VIEW_INDEXES.put(R.id.title_view, 2);
        VIEW_INDEXES.put(R.id.footer_view, 3);
        VIEW_INDEXES.put(R.id.toolbar, 4);
        VIEW_INDEXES.put(R.id.toolbar_title, 5);
        VIEW_INDEXES.put(R.id.container, 6);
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
        // No variables exist, so any variableId returns false.
        return false;
    }
}
