/*
 * Stores the coin package in the tapped row on the shop activity, where the purchase button reads
 * it; nothing else happens on a tap.
 */
package actions;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.solranor.aichat.model.RechargePackageChildBean;
import com.solranor.aichat.view.ShopActivity;

/**
 * Kind 7: a tap on a coin package picks it for the shop's purchase button.
 */
public final class ItemClickAction implements BaseQuickAdapter.OnItemClickListener<Object> {
    public final ShopActivity activity;
    public final int kind;

    public ItemClickAction(ShopActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(BaseQuickAdapter<Object, ?> adapter, View view, int position) {
        // The position indexes adapter.getItems() directly, and the cast requires every item in
        // this adapter to be a RechargePackageChildBean.
        activity.selectedPackage = (RechargePackageChildBean) adapter.getItems().get(position);
    }
}
