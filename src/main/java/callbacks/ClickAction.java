/*
 * One lambda class serves both as a Function0 and as a click listener. onClick only calls invoke,
 * so both paths run the same kind switch.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.Discount;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.view.ShopActivity;

import app.billing.PurchaseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payments.BillingManager;

/**
 * Taps: kind 3 is the shop's first-purchase discount entry (buys the discount product), kind 4 a
 * back button (closes the screen).
 */
public final class ClickAction extends Lambda<Unit> implements Function0<Unit>, View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickAction(Activity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 3) {
            // Kind 3 needs the activity to be a ShopActivity and a discount in the global config.
            ShopActivity shop = (ShopActivity) activity;
            Discount discount = App.globalConfig.getDiscount();
            // new_price is divided by 100.0, so a stored 499 is logged as 4.99.
            DimensionUtils.logPurchase(discount.getSku_id(), discount.getName(), discount.getNew_price() / 100.0);
            // Loading is shown before BillingManager.launch, and the PurchaseCallback carries the
            // shop and the discount's sku id.
            BaseActivity.showLoading(1, shop, null);
            BillingManager.launch(new PurchaseCallback(2, shop, discount.getSku_id()));
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        invoke();
    }
}
