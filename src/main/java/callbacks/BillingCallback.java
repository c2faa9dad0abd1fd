package callbacks;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * What a screen hears from BillingManager during one purchase: the connection, the product query, the
 * launch of the purchase screen and the purchases it returns.
 */
public abstract class BillingCallback {

    public abstract void onConnectionResult(boolean success);

    public abstract void onLaunchResult(int responseCode);

    public abstract void onProductDetailsResult(BillingResult billingResult, List list);

    public abstract void onPurchasesUpdated(BillingResult billingResult, List list);
}
