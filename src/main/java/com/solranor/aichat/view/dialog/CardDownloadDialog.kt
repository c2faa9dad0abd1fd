/*
 * A bottom sheet whose confirm button closes it and then runs callback, which is set from outside
 * after construction. If callback is still null, confirm only closes.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.solranor.aichat.R

/** Card actions (cards screen): download runs [callback]. */
class CardDownloadDialog(context: Context) : BottomPopupView(context) {

    @JvmField
    var callback: (() -> Any?)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_card_download

    override fun onCreate() {
        requireViewById<View>(R.id.dialogCancel).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
