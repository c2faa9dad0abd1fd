/*
 * Applies a verified purchase result to OnSaleViewModel on the main thread. invokeSuspend rethrows
 * a failed resume value and then calls handle, which reads the stored ResultData. Code 2000 with
 * data sets purchaseSuccess and, when an order amount is present, logs the purchase through
 * DimensionUtils; code 2000 without data sets purchaseError to a fixed string resource; any other
 * code sets purchaseError to the server message.
 */
package app.api.request;

import com.android.billingclient.api.Purchase;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.viewmodel.OnSaleViewModel;

import appcontext.AppContextHolder;
import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public final class PurchaseResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Already-parsed server reply; its data is expected to be a UserPurchaseBean when the code is
    // 2000.
    public final ResultData data;
    public final OnSaleViewModel viewModel;
    public final String orderId;
    public final Purchase purchase;

    public PurchaseResultTask(ResultData data, OnSaleViewModel viewModel, String orderId, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.data = data;
        this.viewModel = viewModel;
        this.orderId = orderId;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseResultTask(data, viewModel, orderId, purchase, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseResultTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // handle runs only after throwOnFailure, so a failed resume never reaches the LiveData
        // writes.
        handle();
        return Unit.INSTANCE;
    }

    /** Shows the verification result on the on-sale screen (main thread). */
    public final void handle() {
        ResultData resultData = this.data;
        if (resultData.getCode() == 2000) {
            // A 2000 reply can still lack data; that case is reported as an error below, not as a
            // success.
            if (resultData.getData() != null) {
                MutableLiveData mutableLiveData = this.viewModel.purchaseSuccess;
                Object data = resultData.getData();
                Intrinsics.checkNotNull(data);
                // setValue rather than postValue, so handle must run on the main thread.
                mutableLiveData.setValue(data);
                if (((UserPurchaseBean) resultData.getData()).getOrder_amount() != null) {
                    String tag = DimensionUtils.TAG;
                    String product_name = ((UserPurchaseBean) resultData.getData()).getProduct_name();
                    // A missing product name is logged as an empty string rather than null.
                    if (product_name == null) {
                        product_name = "";
                    }
                    String productName = product_name;
                    double orderAmount = ((UserPurchaseBean) resultData.getData()).getOrder_amount();
                    Purchase purchase = this.purchase;
                    // Logging happens after purchaseSuccess is set, so observers are updated even
                    // if logging throws.
                    DimensionUtils.logPurchase(this.orderId, productName, orderAmount, purchase);
                }
            } else {
                MutableLiveData mutableLiveData2 = this.viewModel.purchaseError;
                App app = App.instance;
                // The error text comes from a string resource looked up through the application
                // context.
                mutableLiveData2.setValue(AppContextHolder.getContext().getString(2131820693));
            }
        } else {
            // Any non-2000 code shows the server's own message.
            this.viewModel.purchaseError.setValue(resultData.getMsg());
        }
    }
}
