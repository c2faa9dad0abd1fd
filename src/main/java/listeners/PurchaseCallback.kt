/*
 * Confirmation action for Main's dialogs, chosen by kind. Kind 3 opens the system notification
 * settings for this app. Every other kind starts a purchase: it shows loading, then connects
 * billing with a callback that carries the product id.
 */
package listeners

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseActivity
import com.solranor.aichat.view.MainActivity
import payments.BillingManager

/**
 * Main's dialog confirmations, by kind: 2 buy the first-purchase discount, 6 buy VIP (both through billing,
 * answered by app.billing.PurchaseCallback kind 1), 3 open the app's notification settings.
 */
class PurchaseCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val intent = Intent()
                // From Android O the public settings action and package extra are used; older
                // versions pass the package name and uid under plain string keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                activity.startActivity(intent)
            }
            else -> {
                // Without the global config there is no product id, so nothing happens and no
                // loading is shown.
                val config = App.globalConfig ?: return
                // Only kind 6 picks the VIP sku; every other kind, 2 included, buys the discount
                // sku.
                val productId = if (kind == 6) config.vip.sku_id else config.discount.sku_id
                BaseActivity.showLoading(2, activity, null)
                BillingManager.connect(app.billing.PurchaseCallback(1, activity, productId))
            }
        }
    }
}
