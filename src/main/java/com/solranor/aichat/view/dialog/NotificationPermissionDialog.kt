package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R

/** Asks for notifications (Main, chat list): allow hands over to [onAllow], which asks the system. The close icon just closes. */
class NotificationPermissionDialog(context: Context, private val onAllow: () -> Any?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_notification_permission

    override fun onCreate() {
        requireViewById<View>(R.id.dialogClose).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            dismiss()
            onAllow()
        }
    }
}
