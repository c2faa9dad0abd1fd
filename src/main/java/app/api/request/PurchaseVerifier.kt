/*
 * Packs the purchase's fields, its product ID and the app's package name into a map, then hands a
 * PurchaseReportTask for it to RequestExecutor. Coroutine code can call verify directly, and Java
 * callers can start it through launchIn.
 */
package app.api.request

import appcontext.AppContextHolder
import com.android.billingclient.api.Purchase
import com.solranor.aichat.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PurchaseVerifier(private val purchase: Purchase, private val productId: String, private val model: MainViewModel) {

    suspend fun verify() {
        try {
            val map = HashMap<String, Any>()
            // A purchase without an order ID is reported with an empty string.
            map["orderId"] = purchase.orderId ?: ""
            map["productId"] = productId
            map["packageName"] = AppContextHolder.context.packageName
            map["purchaseToken"] = purchase.purchaseToken
            map["purchaseState"] = purchase.purchaseState
            map["purchaseTime"] = purchase.purchaseTime
            map["quantity"] = purchase.quantity
            map["signature"] = purchase.signature
            map["acknowledged"] = purchase.isAcknowledged
            // Exceptions thrown while building the map, or before execute returns, reach the
            // catch. Their message is then shown on the main thread.
            RequestExecutor.execute { PurchaseReportTask(map, model, productId, purchase, 1)() }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { model.message.value = e.message }
        }
    }

    /** Starts the verification on [scope] in [context]: the start for Java callers. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { verify() }
}
