package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.ChatChildDataBean

/**
 * The chat list tab: the recent conversations (chatData, null when the load failed), the chat-ad reward
 * (rewardData / errorData), the answer to a deletion (removeResult: the answer's code) and the 10-second
 * wait of ChatChildPollingJob (elapsedSeconds, timeoutReached).
 */
class ChatChildViewModel : ViewModel() {
    @JvmField
    val chatData = MutableLiveData<ChatChildDataBean?>()

    @JvmField
    val rewardData = MutableLiveData<Int>()

    @JvmField
    val errorData = MutableLiveData<String>()

    @JvmField
    val removeResult = MutableLiveData<Int>()

    @JvmField
    val collectResult = MutableLiveData<Int>()

    @JvmField
    val loadState = MutableLiveData<Int>()

    @JvmField
    val showFloatingIcon = MutableLiveData<Boolean>()

    @JvmField
    var elapsedSeconds = 0

    @JvmField
    val timeoutReached = MutableLiveData<Boolean>()

    /** The number of conversations, shown in the chats tab's header. */
    @JvmField
    val chatCount = MutableLiveData<Int>()
}
