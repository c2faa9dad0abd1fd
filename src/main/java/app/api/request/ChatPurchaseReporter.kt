/*
 * Reports a Google Play purchase made from the chats screen for verification. invoke packs the
 * purchase fields into a map and runs PurchaseReportTask in mode 0 through RequestExecutor. Any
 * exception that escapes is printed and passed to ChatErrorTask on the main dispatcher. launchIn
 * only wraps invoke in a coroutine.
 */
package app.api.request

import com.android.billingclient.api.Purchase
import com.solranor.aichat.base.App
import com.solranor.aichat.viewmodel.ChatsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ChatPurchaseReporter(
    private val purchase: Purchase,
    private val productId: String,
    private val viewModel: ChatsViewModel
) {
    suspend operator fun invoke() {
        // A null order id is sent as an empty string, and every other value is taken from the
        // purchase unchanged.
        val purchaseVerifyMap = hashMapOf(
            "orderId" to (purchase.orderId ?: ""),
            "productId" to productId,
            "packageName" to App.context.packageName,
            "purchaseToken" to purchase.purchaseToken,
            "purchaseState" to purchase.purchaseState,
            "purchaseTime" to purchase.purchaseTime,
            "quantity" to purchase.quantity
        )

        try {
            RequestExecutor.execute {
                PurchaseReportTask(
                    purchaseVerifyMap as HashMap<String, Any>,
                    viewModel,
                    productId,
                    purchase,
                    0
                )()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { ChatErrorTask(viewModel, e)() }
        }
    }

    /** Starts the report on [scope] in [context]: the start for Java callers. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { invoke() }
}
