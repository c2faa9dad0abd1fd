package app.api.request;

import com.android.billingclient.api.Purchase;
import com.solranor.aichat.R;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.viewmodel.ShopViewModel;
import com.solranor.aichat.utils.DimensionUtils;
import context.AppContextHolder;

/**
 * Coroutine body that applies a purchase-verification result to ShopViewModel. It does no network
 * work itself.
 */
public final class PurchaseVerifyTask extends q6.i implements w6.p_2 {
    public final Purchase $purchase;
    public final ResultData<UserPurchaseBean> $result;
    public final String orderId;
    public final ShopViewModel viewModel;

    public PurchaseVerifyTask(ResultData<UserPurchaseBean> resultData, ShopViewModel shopViewModel, String str, Purchase purchase, o6.e_2 continuation) {
        super(2, continuation);
        this.$result = resultData;
        this.viewModel = shopViewModel;
        this.orderId = str;
        this.$purchase = purchase;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((PurchaseVerifyTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new PurchaseVerifyTask(this.$result, this.viewModel, this.orderId, this.$purchase, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);


        ResultData<UserPurchaseBean> resultData = this.$result;

        // 2000 is the only success code. Any other code shows the server's msg as the error.
        if (resultData.getCode() == 2000) {

            ShopViewModel shopViewModel = this.viewModel;
            if (resultData.getData() != null) {
                shopViewModel.purchaseData.h(resultData.getData());

                // The purchase is reported only when an order amount exists. A null product name
                // is passed as "".
                if (resultData.getData().getOrder_amount() != null) {
                    String productName = resultData.getData().getProduct_name();
                    DimensionUtils.reportPurchase(this.orderId, productName == null ? "" : productName, resultData.getData().getOrder_amount(), this.$purchase);
                }
            } else {
                // A success code with no data is still shown as a server error.
                shopViewModel.errorMessage.h(AppContextHolder.getContext().getString(R.string.server_error));
            }

        } else {

            this.viewModel.errorMessage.h(resultData.getMsg());
        }
        return k6.k_2.a;
    }


}
