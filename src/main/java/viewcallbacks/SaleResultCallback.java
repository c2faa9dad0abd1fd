/*
 * Observer for the on-sale screen, split by kind. Both kinds first hide the loading indicator.
 * Kind 0 shows the given text; kind 1 stores the purchase result in App, shows its message and
 * refreshes the screen.
 */
package viewcallbacks;

import com.solranor.aichat.base.App;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.view.OnSaleActivity;

import callbacks.ShopObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The on-sale screen's observers: kind 0 a refusal (its message), kind 1 the verified VIP purchase
 * (coins and VIP status saved, the offer shown as taken).
 */
public final class SaleResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final OnSaleActivity activity;
    public final int kind;

    public SaleResultCallback(OnSaleActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        activity.hideLoading();
        if (kind == 0) {
            ShopObserver.show(activity, (String) value);
        } else if (value != null) {
            UserPurchaseBean purchase = (UserPurchaseBean) value;
            App.saveBalance(purchase.getBalance());
            // A missing VIP flag leaves the stored VIP state as it was, while the balance is saved
            // either way.
            if (purchase.is_vip() != null) {
                App.userInfo.set_vip(purchase.is_vip());
                App.vipLiveData.setValue(purchase.is_vip());
            }
            ShopObserver.show(activity, purchase.getMessage());
            // Runs last, after the balance and VIP flag have been stored.
            activity.updateUI();
        }
        return Unit.INSTANCE;
    }
}
