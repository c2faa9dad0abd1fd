/*
 * Coroutine body that applies a finished purchase check to the shop screen. The server result,
 * order id and billing Purchase are captured at construction and copied by create. invokeSuspend
 * rethrows a failed resume and then calls handle. handle sets purchaseData, and may log the
 * purchase, when the code is 2000 and data is present. It shows a generic server error for 2000
 * without data, and the server's own message for any other code.
 */
package app.api.request;

import com.android.billingclient.api.Purchase;
import com.solranor.aichat.R;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.viewmodel.ShopViewModel;
import com.solranor.aichat.utils.DimensionUtils;
import appcontext.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseVerifyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase $purchase;
    public final ResultData<UserPurchaseBean> $result;
    public final String orderId;
    public final ShopViewModel viewModel;

    public PurchaseVerifyTask(ResultData<UserPurchaseBean> resultData, ShopViewModel shopViewModel, String str, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.$result = resultData;
        this.viewModel = shopViewModel;
        this.orderId = str;
        this.$purchase = purchase;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseVerifyTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseVerifyTask(this.$result, this.viewModel, this.orderId, this.$purchase, continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        handle();
        return Unit.INSTANCE;
    }

    /** Shows the verification result on the shop screen (main thread). */
    public final void handle() {


        ResultData<UserPurchaseBean> resultData = this.$result;

        // Only code 2000 counts as success. Any other code, for example 4001, sets errorMessage to
        // the result's msg exactly as received.
        if (resultData.getCode() == 2000) {

            ShopViewModel shopViewModel = this.viewModel;
            if (resultData.getData() != null) {
                shopViewModel.purchaseData.setValue(resultData.getData());

                // The purchase is logged only when an order amount is present. Data without an
                // amount still updates purchaseData but is not logged.
                if (resultData.getData().getOrder_amount() != null) {
                    String productName = resultData.getData().getProduct_name();
                    // A null product name is passed as an empty string. The order id, amount and
                    // Purchase go through as captured.
                    DimensionUtils.logPurchase(this.orderId, productName == null ? "" : productName, resultData.getData().getOrder_amount(), this.$purchase);
                }
            } else {
                // A success code that carries no data is shown as the app's server_error string
                // instead of passing silently.
                shopViewModel.errorMessage.setValue(AppContextHolder.getContext().getString(R.string.server_error));
            }

        } else {

            this.viewModel.errorMessage.setValue(resultData.getMsg());
        }
    }


}
