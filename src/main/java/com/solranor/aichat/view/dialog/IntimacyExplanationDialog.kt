package com.solranor.aichat.view.dialog

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.solranor.aichat.R

/** What intimacy means (character detail): a note that opens beside its anchor (R.id.frameLayout). */
class IntimacyExplanationDialog(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_intimacy_explanation

    override fun onCreate() {
        requireViewById<android.view.View>(R.id.frameLayout).setOnClickListener { dismiss() }
    }
}
