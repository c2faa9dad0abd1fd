/*
 * Finds the web page layout's views by slot and exposes them as final fields. The constructor
 * casts slots 1 to 3 into the fields, clears the root's tag, sets the root tag and then calls
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Binding of activity_my_web, the in-app web page: a title, a back button and the frame the
 * screen adds its WebView to. No variable.
 */
public final class ActivityMyWebBinding extends NoVariableBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.webContainer, 3);
    }

    public final AppCompatImageView backButton;
    public final TextView titleView;
    public final FrameLayout webContainer;

    public ActivityMyWebBinding(View root) {
        // Length 4 holds the root at slot 0 plus the three listed views.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ActivityMyWebBinding(View root, Object[] bindings) {
        super(root);
        // Each cast throws ClassCastException if the layout changes that view's type.
        this.backButton = (AppCompatImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.webContainer = (FrameLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
