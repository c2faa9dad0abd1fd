/*
 * Sends the purchase parameters to ApiClient.verifyPurchase. Then, on the main dispatcher, it
 * hands the result to the handler for the screen that mode selects, casting viewModel to that
 * screen's type.
 */
package app.api.request

import com.android.billingclient.api.Purchase
import com.solranor.aichat.viewmodel.ChatsViewModel
import com.solranor.aichat.viewmodel.MainViewModel
import com.solranor.aichat.viewmodel.OnSaleViewModel
import com.solranor.aichat.viewmodel.ShopViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient

class PurchaseReportTask(
    private val params: HashMap<String, Any>,
    private val viewModel: Any,
    private val productId: String,
    private val purchase: Purchase,
    private val mode: Int// 0: chats, 1: main, 2: on sale, 3: shop
) {
    suspend operator fun invoke() {
        val resultData = ApiClient.verifyPurchase(params)
        // The explicit Unit result lets the when stand as a statement, so it needs no else branch.
        // A mode outside 0 to 3 verifies the purchase and then does nothing.
        withContext<Unit>(Dispatchers.Main) {
            when (mode) {
                0 -> {
                    // The cast throws ClassCastException on the main dispatcher if viewModel does
                    // not match the mode, for example a ShopViewModel passed with mode 0.
                    val chatsViewModel = viewModel as ChatsViewModel
                    ChatPurchaseResultTask(
                        resultData,
                        chatsViewModel,
                        productId,
                        purchase
                    )()
                }

                1 -> {
                    val mainViewModel = viewModel as MainViewModel
                    PurchaseResultHandler(resultData, mainViewModel, productId, purchase).handle()
                }

                2 -> {
                    val onSaleViewModel = viewModel as OnSaleViewModel
                    PurchaseResultTask(resultData, onSaleViewModel, productId, purchase, null).handle()
                }

                3 -> {
                    val shopViewModel = viewModel as ShopViewModel
                    PurchaseVerifyTask(resultData, shopViewModel, productId, purchase, null).handle()
                }
            }
        }
    }
}
