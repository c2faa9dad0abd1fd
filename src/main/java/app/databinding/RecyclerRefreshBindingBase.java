package app.databinding;

import android.view.View;

import androidx.databinding.m_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a list and the refresh layout around it. Both are final and set only here.
 */
public abstract class RecyclerRefreshBindingBase extends m_2 {
    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBindingBase(View view, RecyclerView listView, SmartRefreshLayout refreshLayout) {
        super(null, 0, view);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
