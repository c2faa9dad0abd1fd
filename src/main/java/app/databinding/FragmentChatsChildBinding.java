/*
 * Holds the four views of a chats child page that has a refresh-wrapped list, all fixed once the
 * constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds an icon, a refresh layout, a list and a text view, each set once in the constructor.
 */
public abstract class FragmentChatsChildBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView listView;

    public final AppCompatTextView emptyView;

    /**
     * Parameter order matches field order.
     */
    public FragmentChatsChildBinding(View view, AppCompatImageView iconView, SmartRefreshLayout refreshLayout, RecyclerView listView, AppCompatTextView emptyView) {
        // Passes no binding component and no observable fields to the base class. The root view
        // itself gets no field here.
        super(null, view, 0);
        this.iconView = iconView;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.emptyView = emptyView;
    }

}
