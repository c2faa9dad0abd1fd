package com.solranor.aichat.view.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.lxj.xpopup.core.BottomPopupView
import com.solranor.aichat.R
import com.solranor.aichat.events.RestartChatEvent
import org.greenrobot.eventbus.EventBus

/**
 * Chat settings (chat screen, character detail). Report hands over to [onReport]; in the chat
 * ([inChat]) the switch starts at [switchOn] and reports each change to [onSwitch], and restart
 * posts a RestartChatEvent.
 */
class ChatSettingsDialog(
    context: Context,
    private val inChat: Boolean,
    private val switchOn: Boolean,
    private val onReport: () -> Any?,
    private val onSwitch: (Boolean) -> Any?,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_chat_settings

    override fun onCreate() {
        val switch = requireViewById<SwitchCompat>(R.id.dialogSwitch)
        val restart = requireViewById<View>(R.id.dialogRestart)
        switch.visibility = if (inChat) View.VISIBLE else View.GONE
        restart.visibility = if (inChat) View.VISIBLE else View.GONE
        switch.isChecked = switchOn
        switch.setOnCheckedChangeListener { _, checked -> onSwitch(checked) }
        restart.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(RestartChatEvent())
        }
        requireViewById<View>(R.id.dialogReport).setOnClickListener {
            dismiss()
            onReport()
        }
    }
}
