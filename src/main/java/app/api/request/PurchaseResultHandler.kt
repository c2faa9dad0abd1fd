/*
 * Applies the server's answer to a purchase report. Code 2000 with data stores the bean and logs
 * the purchase when an order amount exists, 2000 without data shows the failure string, and any
 * other code shows the server's message.
 */
package app.api.request

import appcontext.AppContextHolder
import com.android.billingclient.api.Purchase
import com.solranor.aichat.R
import com.solranor.aichat.model.ResultData
import com.solranor.aichat.model.UserPurchaseBean
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseResultHandler(private val data: ResultData<UserPurchaseBean?>, private val model: MainViewModel, private val orderId: String, private val purchase: Purchase) {

    suspend fun handle() {
        if (data.code == 2000) {
            if (data.data != null) {
                // Only the message branch below switches to Dispatchers.Main. These assignments,
                // and errorMessage, run on whatever dispatcher called handle.
                model.purchaseBean.value = data.data!!
                val orderAmount = (data.data as UserPurchaseBean).order_amount
                if (orderAmount != null) {
                    DimensionUtils.logPurchase(orderId, (data.data as UserPurchaseBean).product_name ?: "", orderAmount, purchase)
                }
            } else {
                model.errorMessage.value = AppContextHolder.context.getString(R.string.failure)
            }
        } else {
            withContext(Dispatchers.Main) { model.message.value = data.msg }
        }
    }
}
