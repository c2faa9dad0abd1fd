/*
 * Runs one of two chat-screen actions chosen by kind. Kind 0 opens the report screen for the
 * current character. Any other kind starts buying the discount offer from the global config: it
 * logs the purchase, then hands the offer's sku id to BillingManager with a kind-0
 * PurchaseCallback.
 */
package app.billing;

import android.content.Intent;

import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.view.ChatsActivity;
import com.solranor.aichat.view.ChatsReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import payments.BillingManager;

public final class ChatsActionLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction, so an instance always takes the same branch of invoke.
     */
    public final int kind;
    public final ChatsActivity activity;
    public ChatsActionLambda(ChatsActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatsActivity chatsActivity = this.activity;
                CharacterDetailBean characterDetailBean = chatsActivity.characterDetail;
                Integer roleId = characterDetailBean != null ? characterDetailBean.getId() : null;
                Intent intent = new Intent(chatsActivity, ChatsReportActivity.class);
                // The role id extra is added only once the character detail has loaded; otherwise
                // the report screen starts without it.
                if (roleId != null) {
                    intent.putExtra("role_id", roleId.intValue());
                }
                chatsActivity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                ChatsActivity chatsActivity0 = this.activity;
                BaseActivity.showLoading(1, chatsActivity0, null);
                String sku_id = App.globalConfig.getDiscount().getSku_id();
                // The logged price is new_price divided by 100 as a double, so a new_price of 499
                // is logged as 4.99.
                DimensionUtils.logPurchase(sku_id, App.globalConfig.getDiscount().getName(), ((double) App.globalConfig.getDiscount().getNew_price()) / ((double) 100));
                BaseActivity.showLoading(1, chatsActivity0, null);
                // The sku id that was logged is the product this callback will query and buy.
                BillingManager.launch(new PurchaseCallback(0, chatsActivity0, sku_id));
                return Unit.INSTANCE;
        }
    }
}
