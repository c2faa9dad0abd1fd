package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.request.ChatEndRequest
import app.api.request.StreamChatTask
import app.api.request.TranslateChatTask
import app.api.request.TranslateTask
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.ChatEndBean
import com.solranor.aichat.model.ChatEventBean
import com.solranor.aichat.model.ChatsBean
import com.solranor.aichat.model.EnableChatBean
import com.solranor.aichat.model.RechargePackageBean
import com.solranor.aichat.model.TranslateResultBean
import com.solranor.aichat.model.UserPurchaseBean
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * The chat screen: the streamed reply (chatEvent per chunk, chatStatus "end" when the stream closes,
 * streamError), the chat pages, the chat gate and reset, favourites, translations, the end-of-chat
 * settlement and purchases made from the chat. A failed load posts null where the type allows it.
 */
class ChatsViewModel : ViewModel() {
    @JvmField
    val chatEvent = MutableLiveData<ChatEventBean>()

    @JvmField
    val chatStatus = MutableLiveData<String>()

    @JvmField
    val streamError = MutableLiveData<String>()

    @JvmField
    val chatEnd = MutableLiveData<ChatEndBean?>()

    @JvmField
    val translateResult = MutableLiveData<TranslateResultBean?>()

    @JvmField
    val purchaseResult = MutableLiveData<UserPurchaseBean>()

    @JvmField
    val purchaseError = MutableLiveData<String>()

    @JvmField
    val suspendSuccess = MutableLiveData<String>()

    @JvmField
    val suspendError = MutableLiveData<String>()

    @JvmField
    val enableChatResult = MutableLiveData<EnableChatBean?>()

    @JvmField
    val enableChatError = MutableLiveData<String>()

    @JvmField
    val chats = MutableLiveData<ChatsBean?>()

    @JvmField
    val characterDetail = MutableLiveData<CharacterDetailBean?>()

    @JvmField
    val collectSuccess = MutableLiveData<Int>()

    @JvmField
    val collectError = MutableLiveData<String>()

    @JvmField
    val cancelCollectSuccess = MutableLiveData<Int>()

    @JvmField
    val cancelCollectError = MutableLiveData<String>()

    @JvmField
    val rechargePackage = MutableLiveData<RechargePackageBean?>()

    /** Settles the finished chat with the role (/chat/end); the answer comes to chatEnd. */
    suspend fun chatEnd(roleId: Int) = runTask(ChatEndRequest(roleId, this, null))

    /** Sends the user's message to the role and opens the reply stream. */
    suspend fun streamChat(roleId: Int?, text: String) = runTask(StreamChatTask(roleId, text, this, null))

    fun translateChat(roleId: Int, chatId: Int) {
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, 0, TranslateChatTask("", roleId, chatId, this, null), 2)
    }

    /** Translates a text of the role; field is "first_message" or "intro". */
    fun translateText(text: String, roleId: Int, field: String) {
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, 0, TranslateTask("", text, roleId, field, this, null), 2)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runTask(task: Function2<CoroutineScope, Continuation<Unit>, Any?>) =
        coroutineScope { (task as suspend CoroutineScope.() -> Unit)(this) }
}
