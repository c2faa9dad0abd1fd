/*
 * Appends the card's coin price in parentheses to the layout's message; for example, a coin value
 * of 50 adds " (50)". With no image, the message stays as laid out. Close only closes, and confirm
 * closes before onUnlock runs.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R
import com.solranor.aichat.model.ImageBean

/** Unlock a card with coins (cards screen): shows the card's price; unlock hands over to [onUnlock]. */
class UnlockCardDialog(
    context: Context,
    private val image: ImageBean?,
    private val onUnlock: () -> Any?,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_unlock_card

    override fun onCreate() {
        image?.let { requireViewById<AppCompatTextView>(R.id.dialogMessage).append(" (${it.coin})") }
        requireViewById<View>(R.id.dialogClose).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            dismiss()
            onUnlock()
        }
    }
}
