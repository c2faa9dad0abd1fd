package app.api.request

import app.context.AppContextHolder
import com.android.billingclient.api.Purchase
import com.solranor.aichat.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseVerifier(private val purchase: Purchase, private val productId: String, private val model: MainViewModel) {

    suspend fun verify() {
        try {
            val map: MutableMap<String, Any> = HashMap()
            // A purchase with no order id is reported with an empty orderId.
            map["orderId"] = purchase.orderId ?: ""
            map["productId"] = productId
            map["packageName"] = AppContextHolder.context().packageName
            map["purchaseToken"] = purchase.purchaseToken
            map["purchaseState"] = purchase.purchaseState
            map["purchaseTime"] = purchase.purchaseTime
            map["quantity"] = purchase.quantity
            map["signature"] = purchase.signature
            map["acknowledged"] = purchase.isAcknowledged
            // Only exceptions thrown while building the map or handing off the task reach the
            // catch below, which shows them on the main thread.
            X1.f_2.D { PurchaseReportTask(map, model, productId, purchase).run() }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { ShowErrorMessage(model, e).run() }
        }
    }
}
