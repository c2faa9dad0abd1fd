/*
 * A centered popup whose message depends on unlocked. It loads the card image with Glide when a
 * URL is given, and confirm closes the popup before calling onView.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R

/** A card unlocked at the end of a chat: shows the card at [url]; view hands over to [onView]. */
class CardUnlockSuccessDialog(
    context: Context,
    private val unlocked: Boolean,
    private val url: String?,
    private val onView: () -> Any?,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_card_unlock_success

    override fun onCreate() {
        // unlocked chooses between the two message strings; the image still loads in both cases
        // whenever url is present.
        requireViewById<AppCompatTextView>(R.id.dialogMessage)
            .setText(if (unlocked) R.string.dialog_card_unlocked else R.string.dialog_card_not_unlocked)
        // A null or empty url skips the load, so the image view keeps whatever its layout
        // declares.
        if (!url.isNullOrEmpty()) {
            Glide.with(context).load(url).into(requireViewById<AppCompatImageView>(R.id.dialogImage))
        }
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            dismiss()
            onView()
        }
    }
}
