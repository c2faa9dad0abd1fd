/*
 * Binds the popup's inflated layout as EditFormBindingBase, relabels its fields for e-mail and
 * password, and keeps the binding in binding. Confirm passes the trimmed e-mail and the password
 * as typed. If either is empty, nothing happens and the dialog stays open.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.databinding.EditFormBindingBase
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R

/**
 * Email sign-in (dialog_email_login): the confirm button hands the email and password to [onLogin]
 * once both are filled in, and closes the dialog.
 */
class EmailLoginDialog(context: Context, private val onLogin: (String, String) -> Any?) : CenterPopupView(context) {

    var binding: EditFormBindingBase? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_email_login

    override fun onCreate() {
        // The layout is the first child of the center popup container. If it cannot be bound,
        // onCreate stops here and no button gets a listener.
        val form = DataBindingUtil.bind<EditFormBindingBase>(centerPopupContainer.getChildAt(0)) ?: return
        binding = form
        form.codeInput.setHint(R.string.dialog_email_hint)
        form.passwordInput.setHint(R.string.dialog_password_hint)
        form.passwordInput.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        form.confirmButton.setText(R.string.dialog_login)
        form.confirmButton.setOnClickListener {
            // Only the e-mail is trimmed, so spaces in a password are kept, and a password made
            // only of spaces counts as filled in.
            val email = form.codeInput.text?.toString()?.trim().orEmpty()
            val password = form.passwordInput.text?.toString().orEmpty()
            if (email.isNotEmpty() && password.isNotEmpty()) {
                onLogin(email, password)
                dismiss()
            }
        }
    }
}
