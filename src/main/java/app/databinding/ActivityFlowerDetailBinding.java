/*
 * Abstract base that holds the image, list and refresh-layout views of a screen, each set once by
 * the constructor from views a subclass looks up.
 */
package app.databinding;

import android.view.View;

public abstract class ActivityFlowerDetailBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Takes the views in field order, so a subclass must reorder its slots to match.
     */
    public ActivityFlowerDetailBinding(View _root,
        androidx.appcompat.widget.AppCompatImageView imageView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        // No data fields are tracked, so subclasses return false from onFieldChange().
        super(null, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
