/*
 * Looks up the splash layout's two images by slot and stores them as final fields, then clears the
 * root's tag and invalidates the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Binding of activity_splash_layout: the background and the logo. No variable.
 */
public final class ActivitySplashLayoutBinding extends NoVariableBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
    }

    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView logoImage;

    public ActivitySplashLayoutBinding(View root) {
        // Length 3 covers the root at slot 0 and the two images at slots 1 and 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ActivitySplashLayoutBinding(View root, Object[] bindings) {
        super(root);
        this.backgroundImage = (AppCompatImageView) bindings[1];
        this.logoImage = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the fields and the root tag are set.
        invalidateAll();
    }
}
