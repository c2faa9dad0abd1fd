package app.api.request

import appcontext.AppContextHolder
import com.android.billingclient.api.Purchase
import com.solranor.aichat.R
import com.solranor.aichat.model.ResultData
import com.solranor.aichat.model.UserPurchaseBean
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.viewmodel.ChatsViewModel

/**
 * Shows the verification of a purchase made on the chat screen (main thread): the granted purchase, or
 * the reason it was not; a granted purchase with an order amount is logged.
 */
class ChatPurchaseResultTask(
    private val data: ResultData<UserPurchaseBean?>,
    private val viewModel: ChatsViewModel,
    private val orderId: String,
    private val purchase: Purchase
) {
    operator fun invoke() {
        val bean = data.data
        when {
            data.code != 2000 -> viewModel.purchaseError.value = data.msg
            bean == null -> viewModel.purchaseError.value = AppContextHolder.context.getString(R.string.data_missing)
            else -> {
                viewModel.purchaseResult.value = bean
                if (bean.order_amount != null) {
                    DimensionUtils.logPurchase(orderId, bean.product_name ?: "", bean.order_amount, purchase)
                }
            }
        }
    }
}
