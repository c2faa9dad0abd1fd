package payments;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;
import java.util.List;

import appcontext.AppContextHolder;
import callbacks.BillingCallback;

/**
 * The app's Play Billing connection. Each purchase makes a new client whose answers go to the
 * purchase's callback (pendingCallback); screens end the client and clear both fields when they close.
 */
public final class BillingManager {
    public static BillingClient client;
    public static BillingCallback pendingCallback;

    /** Purchases returned by the purchase screen go to the callback of the purchase in progress. */
    private static final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        BillingCallback callback = pendingCallback;
        if (callback != null) {
            callback.onPurchasesUpdated(billingResult, purchases);
        }
    };

    private BillingManager() {
    }

    /** Starts a new connection for one purchase; the callback hears whether it is set up. */
    public static void launch(BillingCallback callback) {
        pendingCallback = callback;
        BillingClient previous = client;
        if (previous != null) {
            previous.endConnection();
        }
        BillingClient billingClient = BillingClient.newBuilder(AppContextHolder.getContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        client = billingClient;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                BillingCallback current = pendingCallback;
                if (current != null && client == billingClient) {
                    current.onConnectionResult(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public static void connect(BillingCallback callback) {
        launch(callback);
    }

    public static void startPurchase(BillingCallback callback) {
        launch(callback);
    }

    /** Opens Play's purchase screen for the product; the callback hears the launch's answer. */
    public static void launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        BillingClient billingClient = client;
        if (billingClient == null) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                .build();
        int responseCode = billingClient.launchBillingFlow(activity, params).getResponseCode();
        BillingCallback callback = pendingCallback;
        if (callback != null) {
            callback.onLaunchResult(responseCode);
        }
    }

    /**
     * For tests only: Play reports the purchase given as its JSON (and signature) through the same
     * listener as a real purchase screen.
     */
    @VisibleForTesting
    public static void reportPurchaseForTest(String purchaseJson, String signature) throws org.json.JSONException {
        List<Purchase> purchases = Collections.singletonList(new Purchase(purchaseJson, signature));
        purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
    }
}
