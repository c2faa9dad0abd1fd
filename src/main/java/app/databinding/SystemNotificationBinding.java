/*
 * Holds the three views of the system messages screen, already found and cast by a subclass, and
 * passes the root to ViewDataBinding with no component and zero observed fields. It defines no
 * binding logic of its own; dirty tracking and passes belong to the subclass.
 */
package app.databinding;

import android.view.View;

/**
 * Base for the system messages screen: a back button over a refreshable list.
 */
public abstract class SystemNotificationBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Parameter order is back button, list, refresh layout; SystemNotificationBindingImpl passes
     * slot 3 as the list and slot 2 as the refresh layout.
     */
    public SystemNotificationBinding(View _root,
        androidx.appcompat.widget.AppCompatImageView backButton,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(null, _root, 0);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
