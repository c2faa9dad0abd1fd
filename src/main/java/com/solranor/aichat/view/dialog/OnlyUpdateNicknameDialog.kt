/*
 * Fills the input with the current nickname, if any, and saves only a trimmed, non-empty name,
 * closing after onSave. A blank entry keeps the dialog open.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R

/** Nickname edit (profile): save hands the new, non-empty nickname to [onSave]. */
class OnlyUpdateNicknameDialog(
    context: Context,
    private val nickname: String?,
    private val onSave: (String) -> Any?,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_only_update_nickname

    override fun onCreate() {
        val input = requireViewById<AppCompatEditText>(R.id.dialogNickname)
        input.setText(nickname)
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            // For example, "  Ann " is saved as "Ann", while "   " trims to empty and is ignored.
            val name = input.text?.toString()?.trim().orEmpty()
            if (name.isNotEmpty()) {
                onSave(name)
                dismiss()
            }
        }
    }
}
