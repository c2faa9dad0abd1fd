/*
 * Concrete binding for a layout with a pager and an indicator and no binding expressions. One
 * mapBindings pass sorts views into eight slots by VIEW_INDEXES, root at 0; the private
 * constructor passes six slots to the superclass and only casts slot 1. A dirty flag under this
 * object's lock records an owed bind pass: the constructor and invalidateAll() set it and call
 * requestRebind(), and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.solranor.aichat.R;

public final class TabPagerBinding extends TabPagerBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public TabPagerBinding(View view) {
        // Eight slots: the root plus seven ids at 1 to 7.
        this(view, mapBindings(null, view, 8, null, VIEW_INDEXES));
    }

    private TabPagerBinding(View view, Object[] views) {
        // Argument order fixes the mapping: views[4] goes to iconView, views[6] to indicatorView,
        // views[7] to pagerView, views[2] to tabBar, views[3] to labelView and views[5] to
        // panelLayout.
        super(view, (AppCompatImageView) views[4], (MagicIndicator) views[6], (ViewPager) views[7], (LinearLayoutCompat) views[2], (AppCompatTextView) views[3], (LinearLayout) views[5]);
        // Views without a field are only type-checked
        AppCompatTextView indicatorLabel = (AppCompatTextView) views[1];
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
        // No observed fields, so false: no change can force a rebind.
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.magic_indicate, 1);
        VIEW_INDEXES.put(R.id.toolbar, 2);
        VIEW_INDEXES.put(R.id.toolbar_title, 3);
        VIEW_INDEXES.put(R.id.edit_button, 4);
        VIEW_INDEXES.put(R.id.news_view, 5);
        VIEW_INDEXES.put(R.id.view_pager, 6);
        VIEW_INDEXES.put(R.id.magic_indicate_fence, 7);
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
