package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Binding of list_main_popular_layout, a row no screen shows yet: the root alone. No variable.
 */
public final class ListMainPopularLayoutBinding extends NoVariableBinding {

    public ListMainPopularLayoutBinding(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ListMainPopularLayoutBinding(View root, Object[] bindings) {
        super(root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
