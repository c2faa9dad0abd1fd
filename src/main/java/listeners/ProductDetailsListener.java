package listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import callbacks.BillingCallback;
import payments.BillingManager;

/**
 * Product-details answer of BillingManager's client (kind 2): hands the products to the callback of
 * the purchase in progress.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final int kind;

    public ProductDetailsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        BillingCallback callback = BillingManager.pendingCallback;
        if (callback != null) {
            callback.onProductDetailsResult(billingResult, result.getProductDetailsList());
        }
    }
}
