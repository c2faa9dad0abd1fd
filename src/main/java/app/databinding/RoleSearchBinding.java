package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_role_search as RoleSearchActivity reads them; ActivityRoleSearchBinding is the
 * binding the mapper makes. The screens name some views twice: clearIcon is clearView, defaultLayout
 * and resultLayout are hotWordsPanel, resultView and emptyView are resultList.
 */
public abstract class RoleSearchBinding extends NoVariableBinding {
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

    protected RoleSearchBinding(View root, Object[] bindings) {
        super(root);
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
    }
}
