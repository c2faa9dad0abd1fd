/*
 * Reads the picker's selected values when confirm is tapped, closes, and formats them with zero
 * padding; for example, 1998, 3, 7 becomes "1998-03-07". Locale.US keeps the digits ASCII whatever
 * the device locale is.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.solranor.aichat.R
import com.solranor.aichat.utils.ChatDatePickerView
import java.util.Locale

/** Birthday picker (profile): confirm hands the picked date as "yyyy-MM-dd" to [onSelected]. */
class UpdateBirthdayDialog(context: Context, private val onSelected: (String) -> Any?) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_update_birthday

    override fun onCreate() {
        val picker = requireViewById<ChatDatePickerView>(R.id.dialogDatePicker)
        requireViewById<View>(R.id.dialogConfirm).setOnClickListener {
            val (year, month, day) = picker.selectedValues
            dismiss()
            onSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month, day))
        }
    }
}
