package com.solranor.aichat.view.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import app.databinding.InputFormBindingBase
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R

/**
 * Password change (chat settings, dialog_change_password): the old password, the new one and the
 * new one again; submit hands (old, new) to [onChange] once all are filled in and the two new ones
 * agree, and closes the dialog.
 */
class ChangePasswordDialog(context: Context, private val onChange: (String, String) -> Any?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_change_password

    override fun onCreate() {
        val form = DataBindingUtil.bind<InputFormBindingBase>(centerPopupContainer.getChildAt(0)) ?: return
        form.nameInput.setHint(R.string.dialog_old_password_hint)
        form.emailInput.setHint(R.string.dialog_new_password_hint)
        form.phoneInput.setHint(R.string.dialog_new_password_again_hint)
        form.submitButton.setText(R.string.dialog_confirm)
        for (input in listOf(form.nameInput, form.emailInput, form.phoneInput)) {
            input.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        form.submitButton.setOnClickListener {
            val old = form.nameInput.text?.toString().orEmpty()
            val new = form.emailInput.text?.toString().orEmpty()
            val again = form.phoneInput.text?.toString().orEmpty()
            if (old.isNotEmpty() && new.isNotEmpty() && new == again) {
                onChange(old, new)
                dismiss()
            }
        }
    }
}
