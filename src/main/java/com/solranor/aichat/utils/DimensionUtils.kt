package com.solranor.aichat.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.solranor.aichat.base.App
import java.util.Locale

/**
 * Small shared helpers: the log tag, dp to px, the download folder, the clipboard, the app language and
 * the purchase events logged to analytics.
 */
object DimensionUtils {
    const val TAG = "AiChat"

    /** Where downloaded cards are saved; set by App at start. */
    lateinit var saveDir: String

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun copy(text: String?) {
        val clipboard = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(TAG, text ?: ""))
    }

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /** A purchase starts: the product and its price. */
    @JvmStatic
    fun logPurchase(productId: String, name: String, price: Double) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price)
        FirebaseAnalytics.getInstance(App.instance).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /** The backend has verified a purchase: the order and what it paid. */
    @JvmStatic
    fun logPurchase(orderId: String, name: String, amount: Double?, purchase: Purchase) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, purchase.products.firstOrNull() ?: "")
        FirebaseAnalytics.getInstance(App.instance).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }
}
