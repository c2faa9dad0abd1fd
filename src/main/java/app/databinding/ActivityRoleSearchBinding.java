package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

/**
 * Binding of activity_role_search: the search box, the hot words shown while it is empty and the
 * result list. No variable. The screens name some views twice: clearIcon is clearView,
 * defaultLayout and resultLayout are hotWordsPanel, resultView and emptyView are resultList.
 */
public final class ActivityRoleSearchBinding extends ViewDataBinding {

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

    public final AppCompatImageView backView;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView clearView;
    public final LinearLayoutCompat hotWordsPanel;
    public final RecyclerView hotWordList;
    public final RecyclerView resultList;
    public final AppCompatImageView clearIcon;
    public final LinearLayoutCompat defaultLayout;
    public final LinearLayoutCompat resultLayout;
    public final RecyclerView resultView;
    public final RecyclerView emptyView;

    public long mDirtyFlags = -1L;

    public ActivityRoleSearchBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ActivityRoleSearchBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.backView = (AppCompatImageView) bindings[1];
        this.searchInput = (AppCompatEditText) bindings[2];
        this.clearView = (AppCompatImageView) bindings[3];
        this.hotWordsPanel = (LinearLayoutCompat) bindings[4];
        this.hotWordList = (RecyclerView) bindings[5];
        this.resultList = (RecyclerView) bindings[6];
        this.clearIcon = clearView;
        this.defaultLayout = hotWordsPanel;
        this.resultLayout = hotWordsPanel;
        this.resultView = resultList;
        this.emptyView = resultList;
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
