/*
 * A bottom sheet with three choices. Camera and library each close the sheet before running their
 * callback, so whatever the callback opens starts after this sheet is dismissed. Cancel only
 * closes.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.solranor.aichat.R

/** Where a new avatar comes from (profile): [onCamera] or [onLibrary]. */
class CameraOrLibraryDialog(
    context: Context,
    private val onCamera: () -> Any?,
    private val onLibrary: () -> Any?,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_camera_or_library

    override fun onCreate() {
        requireViewById<View>(R.id.dialogCancel).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.dialogCamera).setOnClickListener {
            dismiss()
            onCamera()
        }
        requireViewById<View>(R.id.dialogLibrary).setOnClickListener {
            dismiss()
            onLibrary()
        }
    }
}
