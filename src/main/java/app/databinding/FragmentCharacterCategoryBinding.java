/*
 * Abstract binding that keeps a RecyclerView and a SmartRefreshLayout of one layout as final
 * fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCharacterCategoryBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public FragmentCharacterCategoryBinding(View view, RecyclerView listView, SmartRefreshLayout refreshLayout) {
        // Zero observable-field slots are reserved.
        super(null, view, 0);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
