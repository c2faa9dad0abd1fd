package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

/**
 * Binding of activity_splash_layout: the background and the logo. No variable.
 */
public final class ActivitySplashLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
    }

    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView logoImage;

    public long mDirtyFlags = -1L;

    public ActivitySplashLayoutBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ActivitySplashLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.backgroundImage = (AppCompatImageView) bindings[1];
        this.logoImage = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
