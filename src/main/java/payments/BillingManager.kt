package payments

import android.app.Activity
import androidx.annotation.VisibleForTesting
import appcontext.AppContextHolder
import callbacks.BillingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The app's Play Billing connection. Each purchase makes a new client whose answers go to the purchase's
 * callback ([pendingCallback]); screens end the client and clear both when they close. The screens name
 * them also [billingClient], [listener] and [purchaseListener].
 */
object BillingManager {
    @JvmField
    var client: BillingClient? = null

    @JvmField
    var pendingCallback: BillingCallback? = null

    var billingClient: BillingClient?
        get() = client
        set(value) { client = value }

    var listener: BillingCallback?
        get() = pendingCallback
        set(value) { pendingCallback = value }

    var purchaseListener: BillingCallback?
        get() = pendingCallback
        set(value) { pendingCallback = value }

    /** Purchases returned by the purchase screen go to the callback of the purchase in progress. */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        pendingCallback?.onPurchasesUpdated(result, purchases)
    }

    /** Starts a new connection for one purchase; the callback hears whether it is set up. */
    @JvmStatic
    fun launch(callback: BillingCallback) {
        pendingCallback = callback
        client?.endConnection()
        val billingClient = BillingClient.newBuilder(AppContextHolder.context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        client = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (client === billingClient) {
                    pendingCallback?.onConnectionResult(result.responseCode == BillingClient.BillingResponseCode.OK)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    @JvmStatic
    fun connect(callback: BillingCallback) = launch(callback)

    @JvmStatic
    fun startPurchase(callback: BillingCallback) = launch(callback)

    /** Opens Play's purchase screen for the product; the callback hears the launch's answer. */
    @JvmStatic
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        val billingClient = client ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
            )
            .build()
        val responseCode = billingClient.launchBillingFlow(activity, params).responseCode
        pendingCallback?.onLaunchResult(responseCode)
    }

    /**
     * For tests only: Play reports the purchase given as its JSON (and signature) through the same listener
     * as a real purchase screen.
     */
    @VisibleForTesting
    @JvmStatic
    fun reportPurchaseForTest(purchaseJson: String, signature: String) {
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        purchasesUpdatedListener.onPurchasesUpdated(ok, listOf(Purchase(purchaseJson, signature)))
    }
}
