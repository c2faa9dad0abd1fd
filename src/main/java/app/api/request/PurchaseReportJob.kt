/*
 * Copies a billing Purchase's order, product, package, token, state, time and quantity into a
 * parameter map and runs PurchaseReportTask with it through RequestExecutor. Any exception
 * escaping that call is printed, and its message is written to the view model's purchaseError.
 */
package app.api.request

import com.android.billingclient.api.Purchase
import com.solranor.aichat.base.App
import com.solranor.aichat.viewmodel.OnSaleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseReportJob(
    private val purchase: Purchase,
    private val productId: String,
    private val viewModel: OnSaleViewModel
) {

    suspend fun report() {
        val paramMap = HashMap<String, Any>()
        // A null orderId is sent as an empty string.
        paramMap["orderId"] = purchase.orderId ?: ""
        paramMap["productId"] = productId
        paramMap["packageName"] = App.context.packageName
        paramMap["purchaseToken"] = purchase.purchaseToken
        // State, time and quantity are stored as boxed Java Integer and Long objects.
        paramMap["purchaseState"] = Integer(purchase.purchaseState)
        paramMap["purchaseTime"] = java.lang.Long(purchase.purchaseTime)
        paramMap["quantity"] = Integer(purchase.quantity)
        try {
            // Only exceptions that escape this execute call reach the catch below.
            RequestExecutor.execute { PurchaseReportTask(paramMap, viewModel, productId, purchase, 2)() }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // 失败结果切回主线程通知界面
            withContext(Dispatchers.Main) { viewModel.purchaseError.value = ex.message }
        }
    }
}
