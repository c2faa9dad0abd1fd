/*
 * Holds the favorites screen's five view references, each final and set once by the constructor
 * from the subclass's mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a list, its refresh layout, a toolbar with its title, and the root ConstraintLayout as
 * rootLayout.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public final LinearLayoutCompat toolbar;

    public final AppCompatTextView titleView;

    public final ConstraintLayout rootLayout;

    /**
     * Parameter order matches field order, and no two parameters share a type. A misordered call
     * therefore fails to compile instead of swapping views.
     */
    public FragmentFavoriteBinding(View view, RecyclerView listView, SmartRefreshLayout refreshLayout, LinearLayoutCompat toolbar, AppCompatTextView titleView, ConstraintLayout rootLayout) {
        // No binding component and zero observable fields are given to the base class.
        super(null, view, 0);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

}
