package listeners

import callbacks.BillingCallback
import com.android.billingclient.api.BillingResult
import com.solranor.aichat.view.MainActivity

/**
 * Main's first billing connection (kind 0): nothing is bought yet, so only a failed connection matters, and it
 * is dropped so that a purchase connects again.
 */
class BillingLambda(private val activity: MainActivity, private val kind: Int) : BillingCallback() {
    override fun onConnectionResult(success: Boolean) {
        if (!success) payments.BillingManager.client = null
    }

    override fun onLaunchResult(responseCode: Int) {}

    override fun onProductDetailsResult(billingResult: BillingResult, list: List<*>) {}

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<*>) {}
}
