package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R

/** First-purchase discount offer (Main): buy hands over to [onBuy]. The close icon just closes. */
class FirstPurchaseDialog(context: Context, private val onBuy: () -> Any?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_first_purchase

    override fun onCreate() {
        requireViewById<View>(R.id.dialogClose).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            dismiss()
            onBuy()
        }
    }
}
