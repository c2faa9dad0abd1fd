package app.api.request;

import com.android.billingclient.api.Purchase;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.viewmodel.OnSaleViewModel;

import appcontext.AppContextHolder;

@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public final class PurchaseResultTask extends q6.i implements w6.p_2 {
    public final ResultData data;
    public final OnSaleViewModel viewModel;
    public final String orderId;
    public final Purchase purchase;

    // Handles a purchase reply that is already parsed into data. orderId and purchase are used
    // only for reporting after success.
    public PurchaseResultTask(ResultData data, OnSaleViewModel viewModel, String orderId, Purchase purchase, o6.e_2 continuation) {
        super(2, continuation);
        this.data = data;
        this.viewModel = viewModel;
        this.orderId = orderId;
        this.purchase = purchase;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new PurchaseResultTask(data, viewModel, orderId, purchase, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((PurchaseResultTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        Q1.c_2.q(result);
        ResultData resultData = this.data;
        // There are three outcomes. Code 2000 with data posts it to purchaseSuccess. Code 2000
        // without data posts a localized string to purchaseError. Any other code posts the server
        // message.
        if (resultData.getCode() == 2000) {
            if (resultData.getData() != null) {
                androidx.lifecycle.z_2 mutableLiveData = this.viewModel.purchaseSuccess;
                Object data = resultData.getData();
                x6.j_2.b(data);
                mutableLiveData.h(data);
                // Reporting needs a non-null order amount; without one, success is still posted
                // but nothing is reported. The data is cast to UserPurchaseBean, so any other
                // payload type throws here.
                if (((UserPurchaseBean) resultData.getData()).getOrder_amount() != null) {
                    String tag = DimensionUtils.tag;
                    String product_name = ((UserPurchaseBean) resultData.getData()).getProduct_name();
                    // A missing product name is reported as an empty string rather than null.
                    if (product_name == null) {
                        product_name = "";
                    }
                    String productName = product_name;
                    double orderAmount = ((UserPurchaseBean) resultData.getData()).getOrder_amount();
                    Purchase purchase = this.purchase;
                    DimensionUtils.reportPurchase(this.orderId, productName, orderAmount, purchase);
                }
            } else {
                androidx.lifecycle.z_2 mutableLiveData2 = this.viewModel.purchaseError;
                App app = App.instance;
                mutableLiveData2.h(AppContextHolder.getContext().getString(2131820693));
            }
        } else {
            this.viewModel.purchaseError.h(resultData.getMsg());
        }
        return k6.k_2.a;
    }
}
