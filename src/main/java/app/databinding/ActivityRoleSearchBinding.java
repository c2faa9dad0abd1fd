package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;

/**
 * Binding of activity_role_search: the search box, the hot words shown while it is empty and the
 * result list (fields in RoleSearchBinding, the type the screens read). No variable.
 */
public final class ActivityRoleSearchBinding extends RoleSearchBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.clearView, 3);
        sViewsWithIds.put(R.id.hotWordsPanel, 4);
        sViewsWithIds.put(R.id.hotWordList, 5);
        sViewsWithIds.put(R.id.resultList, 6);
    }

    public ActivityRoleSearchBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ActivityRoleSearchBinding(View root, Object[] bindings) {
        super(root, bindings);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
