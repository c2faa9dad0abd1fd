/*
 * Applies the results of chat-screen requests. Each instance serves one result kind, fixed at
 * construction, and that kind picks the branch of invoke and the type the untyped argument is cast
 * to. A send goes through kind 8 (the enable check adds the question and a loading row, then
 * starts streaming), then kind 0 for each streamed chunk, kind 1 when the stream ends, kind 3 with
 * the chat-end result and kind 4 with the translation. These branches share state kept on the
 * activity (currentAnswer, currentChat, translatePosition, chatEditable) and assume that the last
 * item of the adapter's chats list is the row being worked on. Other kinds apply purchase,
 * collect, recharge, character-detail and paged chat-list results, and the send errors (kinds 2
 * and 9) re-enable closeImage.
 */
package app.billing

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.events.CancelFirstPurchaseEvent
import com.solranor.aichat.events.ChatEndUpdateEvent
import com.solranor.aichat.events.CollectStatusEvent
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.Chat
import com.solranor.aichat.model.ChatEndBean
import com.solranor.aichat.model.ChatEventBean
import com.solranor.aichat.model.ChatsBean
import com.solranor.aichat.model.EnableChatBean
import com.solranor.aichat.model.ImageBean
import com.solranor.aichat.model.RechargePackageBean
import com.solranor.aichat.model.TranslateResultBean
import com.solranor.aichat.model.UserPurchaseBean
import com.solranor.aichat.view.ChatsActivity
import com.solranor.aichat.view.dialog.CardUnlockSuccessDialog
import com.solranor.aichat.viewmodel.ChatsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each instance is bound to one activity and one kind. It takes exactly one argument, so it can be
 * passed wherever a single-argument function is expected. The caller must pass the type that the
 * kind's branch casts to, or the cast throws. Kinds 0 to 14 have their own branches, and any other
 * value falls through to the auto-translate switch.
 */
class ChatsCallback(
    private val activity: ChatsActivity,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Nothing is returned. Every branch reports by changing the activity, the adapter or App
     * state, or by posting EventBus events and toasts.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            // Streaming answer chunk
            0 -> {
                // ChatEventBean carries one chunk of text in message and the id of the reply in
                // chat_id.
                val bean = p1 as ChatEventBean
                // debug serialization, result unused
                Gson().toJson(bean)
                // When the activity has no adapter, the whole chunk is dropped, including the
                // append to currentAnswer below.
                activity.chatAdapter?.let { adapter ->
                    val chats = adapter.chats
                    // With chats [question, loading] of size 2, index 1 is the loading row, so the
                    // first chunk removes it. Later chunks find the reply row there instead, and
                    // nothing is removed.
                    val lastChat = adapter.getChat(chats.size - 1)
                    // drop the loading item (custom_type 4)
                    if (lastChat != null && lastChat.custom_type == 4) {
                        adapter.removeChat(chats.size - 1)
                    }

                    // currentAnswer collects every chunk of the current reply: chunks "Hel" then
                    // "lo" leave "Hello". Only kind 3 clears it.
                    val answer = activity.currentAnswer.append(bean.message)
                    val currentChat = activity.currentChat
                    // The first chunk creates the reply row. Its answer is just this chunk, which
                    // matches the collected text only while currentAnswer started out empty.
                    if (currentChat == null) {
                        val chat =
                            Chat(
                                answer = bean.message,
                                id = bean.chat_id,
                                custom_type = 1,
                            )
                        // Later chunks take the else branch, because currentChat stays set until
                        // kind 3 resets it.
                        activity.currentChat = chat

                        activity.chatAdapter?.addChat(chat)
                        activity.mBinding?.postList?.smoothScrollToPosition(chats.size - 1)
                    } else {
                        // 取聊天内容，刷新列表
                        currentChat.answer = answer.toString()
                        activity.chatAdapter?.let {
                            // currentChat was checked non-null at the start of this branch and
                            // nothing in between clears it, so the !! holds.
                            val chat = activity.currentChat!!
                            val last = it.chats.size - 1
                            // Only the last row is written. This relies on the reply row still
                            // being the final item: if any row were appended after it, that row
                            // would get the text instead.
                            it.chats[last].answer = chat.answer
                            // partial refresh payload
                            it.notifyItemChanged(last, 8668)
                        }
                        // The scroll is sent through an IO scope back to the main thread. It runs
                        // later and reads the list size at that moment.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                activity.mBinding?.postList?.scrollToPosition(
                                    (activity.chatAdapter?.chats?.size ?: 0) - 1,
                                )
                            }
                        }
                    }
                }
            }

            // Stream finished — end the chat, or roll back the pending message
            1 -> {
                // The string argument is not used below. The outcome depends only on whether any
                // chunk arrived.
                val answerContent = p1 as String
                // Both conditions hold only if kind 0 handled at least one non-empty chunk since
                // the last kind 3.
                if (activity.currentAnswer.isNotEmpty() &&
                    activity.currentChat != null
                ) {
                    // Main's chats tab (type 2) lists the new exchange when it shows again.
                    App.pendingRefresh = true
                    App.refreshType = 2
                    // If viewModel is null, no chat end is requested, and currentAnswer and
                    // currentChat stay set, because only kind 3 clears them.
                    val model = activity.viewModel
                    if (model != null) {
                        // The character id falls back to 0 when no detail is loaded.
                        val id = activity.characterDetail?.id ?: 0
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.chatEnd(id)
                        }
                    }
                } else {
                    // No answer arrived, so the sent question is rolled back to a failed state, as
                    // in kind 2.
                    showToast(activity.getString(R.string.stream_no_answer))
                    activity.mBinding?.closeImage?.isEnabled = true
                    activity.chatAdapter?.let { adapter ->
                        val chats = adapter.chats
                        // With chats [..., question, loading] of size n, index n-1 is the loading
                        // row. chats.size is read again after removeChat, so when removeChat
                        // shrinks this list, the next index (n-2) points at the question, which
                        // gets send_status 1.
                        adapter.removeChat(chats.size - 1)
                        val question = adapter.getChat(chats.size - 1)
                        if (question != null) {
                            question.send_status = 1
                            adapter.updateChat(question, chats.size - 1)
                        }
                    }
                    activity.mBinding?.closeImage?.isEnabled = true
                }
            }

            // Send error
            2 -> {
                // This is the same rollback as the no-answer path of kind 1, but it shows the
                // error text that was passed in.
                val error = p1 as String
                showToast(error)
                activity.mBinding?.closeImage?.isEnabled = true
                activity.chatAdapter?.let { adapter ->
                    val chats = adapter.chats
                    adapter.removeChat(chats.size - 1)
                    val question = adapter.getChat(chats.size - 1)
                    if (question != null) {
                        question.send_status = 1
                        adapter.updateChat(question, chats.size - 1)
                    }
                }
            }

            // Chat end result
            3 -> {
                // A null bean means there is no chat-end result. After the reset below, only the
                // maintenance toast is shown.
                val bean = p1 as ChatEndBean?
                // The stream state is reset after every chat end, with or without a result and
                // whether or not an image was unlocked. This lets the next reply start fresh.
                activity.currentAnswer.setLength(0)
                activity.currentChat = null
                activity.mBinding?.closeImage?.isEnabled = true
                if (bean == null) {
                    showToast(activity.getString(R.string.being_maintained))
                } else {
                    // A free_num of 0 hides the counter. Any other value, including a negative
                    // one, is shown as text. applyChatList is where the counter is made visible
                    // again.
                    if (bean.free_num == 0) {
                        activity.mBinding?.countText?.visibility = View.GONE
                    } else {
                        activity.mBinding?.countText?.text = bean.free_num.toString()
                    }
                    // The balance is saved globally, and intimacy is written to the current
                    // character detail. ChatEndUpdateEvent passes the whole bean to other
                    // subscribers.
                    App.saveBalance(bean.balance)
                    activity.characterDetail?.user_intimacy = bean.intimacy
                    EventBus.getDefault().post(ChatEndUpdateEvent(bean))

                    if (bean.unlock_image) {
                        // 收起软键盘
                        val window = activity.window
                        // Hiding the keyboard needs a window token. When nothing has focus, a
                        // zero-size EditText tagged "keyboardTagView" is added to the decor view
                        // the first time and found again by its tag later, and focusing it
                        // supplies the token.
                        var currentFocus: View? = window.currentFocus
                        if (currentFocus == null) {
                            val decorView = window.decorView
                            currentFocus = decorView.findViewWithTag<View>("keyboardTagView")
                            if (currentFocus == null) {
                                currentFocus = EditText(window.context)
                                currentFocus.tag = "keyboardTagView"
                                (decorView as ViewGroup).addView(currentFocus, 0, 0)
                            }
                            currentFocus.requestFocus()
                        }
                        (currentFocus.context.getSystemService("input_method") as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus.windowToken, 0)

                        // The image in the detail's image_list whose id equals unlock_image_id
                        // gets the returned URL and its unlock flag set, so later views of the
                        // list show it unlocked.
                        activity.characterDetail?.let { agentBean ->
                            agentBean.image_list?.forEachIndexed { index, image ->
                                if (bean.unlock_image_id == image.id) {
                                    image.url = bean.unlock_image_url
                                    image.unlock = true
                                    (activity.characterDetail?.image_list as ArrayList<ImageBean>)[index] = image
                                }
                            }
                        }

                        val unlockImageUrl = bean.unlock_image_url
                        // The popup can be dismissed with back or an outside touch, shows a shadow
                        // and blurred background, and reports its lifecycle to
                        // UnlockDialogCallback.
                        val popupInfo = com.lxj.xpopup.core.PopupInfo()
                        popupInfo.isDismissOnBackPressed = true
                        popupInfo.isDismissOnTouchOutside = true
                        popupInfo.autoDismiss = true
                        popupInfo.atView = null
                        popupInfo.touchPoint = null
                        popupInfo.hasShadowBg = true
                        popupInfo.hasBlurBg = true
                        popupInfo.xPopupCallback = UnlockDialogCallback()
                        // The dialog's click lambda opens the same unlocked URL through
                        // showUnlockedImage.
                        val dialog: BasePopupView =
                            CardUnlockSuccessDialog(activity, true, unlockImageUrl) {
                                activity.showUnlockedImage(unlockImageUrl)
                            }
                        dialog.popupInfo = popupInfo
                        dialog.show()
                    }
                    // With auto-translate on, translatePosition records the newest item. Kind 4 later
                    // writes the translation into that position. The chat id falls back to 0 if that
                    // item is missing.
                    if (activity.chatEditable) {
                        val adapter = activity.chatAdapter
                        if (adapter != null) {
                            // When the last row is removed before kind 4 arrives, the bounds check
                            // there drops the translation.
                            activity.translatePosition = adapter.chats.size - 1

                            val vm = activity.viewModel
                            if (vm != null) {
                                val agentId = activity.characterDetail?.id ?: 0
                                val chatId =
                                    adapter
                                        .getChat(activity.translatePosition)
                                        ?.id ?: 0
                                // translateChat is called directly, not launched in viewModelScope
                                // as chatEnd and streamChat are.
                                vm.translateChat(agentId, chatId)
                            }
                        }
                    }
                }
            }

            // Translate result
            4 -> {
                // hideLoading runs before the null check, so the indicator also goes away on
                // failure.
                val data = p1 as TranslateResultBean?
                activity.hideLoading()
                if (data == null) {
                    showToast(activity.getString(R.string.translate_failed))
                } else {
                    activity.chatAdapter?.let {
                        val position = activity.translatePosition
                        // The bounds check guards against a list that was reset or shrunk since
                        // kind 3 recorded the position. An old index that is still in range writes
                        // into whatever row sits there now.
                        if (position >= 0 && position < it.chats.size) {
                            val message = it.getChat(activity.translatePosition)
                            // debug serialization, result unused
                            Gson().toJson(message)
                            message?.let { chat ->
                                chat.answer_tran = data.result
                                chat.is_translate = true
                                it.updateChat(chat, activity.translatePosition)
                            }
                        }
                    }
                }
            }

            // Purchase result
            5 -> {
                // The server's message is shown and the returned balance saved, whether or not the
                // purchase changed it.
                val bean = p1 as UserPurchaseBean
                activity.hideLoading()
                val message = bean.message
                showToast(message)
                App.saveBalance(bean.balance)
                // Comparing with false, rather than negating, means a null value leaves the
                // discount state alone. Only an explicit false closes the discount popup, clears
                // the flag on App.userInfo and tells other screens through
                // CancelFirstPurchaseEvent.
                if (bean.show_first_discount == false) {
                    activity.discountPopup?.dismiss()
                    activity.discountPopup = null
                    App.userInfo.show_first_discount = false
                    EventBus.getDefault().post(CancelFirstPurchaseEvent())
                }
            }

            // error
            6 -> {
                // Unlike kinds 2 and 9, this error path does not touch closeImage.
                val error = p1 as String
                activity.hideLoading()
                showToast(error)
            }

            // Reset done — reset the chat list (here and, on return, Main's chats tab)
            7 -> {
                // The server's message is shown as it is.
                val data = p1 as String
                showToast(data)
                // These are the same pending-refresh flags that kind 1 sets after a finished
                // reply.
                App.pendingRefresh = true
                App.refreshType = 2
                // An empty ChatsBean is posted to the chat list after the message is shown.
                activity.viewModel?.let { model ->
                    model.chats.postValue(ChatsBean(ArrayList()))
                }
            }

            // Chat-enable check before sending
            8 -> {
                // A null bean means the check request itself failed, so the send is dropped and
                // closeImage re-enabled.
                val enableBean = p1 as EnableChatBean?
                if (enableBean == null) {
                    activity.mBinding?.closeImage?.isEnabled = true
                    showToast(activity.getString(R.string.request_failed))
                } else {
                    if (enableBean.chat_enable == true) {
                        // If the binding or the field is null, the safe call yields null and
                        // toString() gives the text "null", which is not equal to "".
                        val input = activity.mBinding?.inputField?.text.toString()
                        // Only the exact empty string is rejected. Whitespace-only input is sent.
                        if (input == "") {
                            showToast(activity.getString(R.string.message_cannot_be_empty))
                        } else {
                            // The field is cleared only after its text has been captured in input,
                            // which is reused for the row and the stream request.
                            activity.mBinding?.inputField?.setText("")
                            val chat =
                                Chat(
                                    question = input,
                                    custom_type = 3,
                                )
                            activity.chatAdapter?.let {
                                it.addChat(chat)
                                // One loading Chat is created on the first send and reused for
                                // every later send. Kind 0 removes it by position when the first
                                // chunk arrives.
                                if (activity.messageLoading == null) {
                                    activity.messageLoading =
                                        Chat(custom_type = 4)
                                }
                                val messageLoading = activity.messageLoading!!
                                it.addChat(messageLoading)
                                activity.mBinding?.postList?.smoothScrollToPosition(it.chats.size - 1)
                            }

                            val viewModel = activity.viewModel
                            if (viewModel != null) {
                                // agentId may be null here, unlike in kinds 1 and 3, which fall
                                // back to 0.
                                val agentId = activity.characterDetail?.id
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.streamChat(agentId, input)
                                }
                            }
                        }
                    } else {
                        // A chat_enable of false or null re-enables closeImage, explains the block
                        // and opens the chat shop.
                        activity.mBinding?.closeImage?.isEnabled = true
                        showToast(activity.getString(R.string.read_this_conversation))
                        activity.openChatShop()
                    }
                }
            }

            // error
            9 -> {
                val error = p1 as String
                // This is a send error with no row rollback: only closeImage is re-enabled and the
                // text shown.
                activity.mBinding?.closeImage?.isEnabled = true
                showToast(error)
            }

            // Chat list
            10 ->
                applyChatList(p1 as ChatsBean?)

            // Character detail
            11 -> {
                // A null detail leaves the current character detail and screen unchanged.
                val detailBean = p1 as CharacterDetailBean?
                if (detailBean == null) {
                    showToast(activity.getString(R.string.being_maintained))
                } else {
                    // The new detail is stored before it is applied, because initData
                    // reads it from the activity.
                    activity.characterDetail = detailBean

                    activity.initData()
                }
            }

            // Collect success
            12 -> {
                // is_collect is set on the bound detail, and the detail is assigned back to the
                // binding so it re-evaluates its expressions. CollectStatusEvent tells other
                // screens about the new state.
                val id = p1 as Int?
                val detail = activity.mBinding?.characterDetail
                detail?.is_collect = true
                activity.mBinding?.characterDetail = detail
                EventBus.getDefault().post(CollectStatusEvent(true, false))
                showToast("Successful collection")
            }

            // Uncollect success
            13 -> {
                // This mirrors kind 12 with is_collect false, and the event carries false.
                val id1 = p1 as Int?
                val detail = activity.mBinding?.characterDetail
                detail?.is_collect = false
                activity.mBinding?.characterDetail = detail
                EventBus.getDefault().post(CollectStatusEvent(false, false))
                showToast("Successful uncollected")
            }

            // Recharge packages
            14 -> {
                // A null package result only shows the maintenance toast. Otherwise the recharge
                // dialog is built from the bean.
                val bean = p1 as RechargePackageBean?
                if (bean == null) {
                    showToast(activity.getString(R.string.being_maintained))
                } else {
                    activity.showRechargeDialog(bean)
                }
            }

            // else — the chat settings' auto-translate switch
            else -> {
                // The argument must be a Boolean. The same value drives the adapter's isTimeUp
                // and, in kind 3, whether a translation is requested.
                activity.chatEditable = p1 as Boolean
                activity.chatAdapter?.isTimeUp = activity.chatEditable
            }
        }
    }

    /**
     * Replaces the shared toast with a new short toast showing [text].
     */
    private fun showToast(text: String?) {
        // The previous toast held in ToastSlot is cancelled first, so messages replace each other
        // instead of queueing. The slot always ends up holding the toast that was just shown.
        val app = App.instance
        com.solranor.aichat.ToastSlot.current?.cancel()
        com.solranor.aichat.ToastSlot.current = Toast(app)
        val toast = Toast.makeText(app, text, Toast.LENGTH_SHORT)
        com.solranor.aichat.ToastSlot.current = toast
        toast.setText(text)
        com.solranor.aichat.ToastSlot.current!!.show()
    }

    /**
     * Apply the chat list result: the first page rebuilds the list with the
     * intro items, later pages prepend the older history.
     */
    private fun ChatsCallback.applyChatList(chatsBean: ChatsBean?) {
        // The loading indicator is hidden for every chat list result, including null.
        activity.hideLoading()
        if (chatsBean == null) {
            showToast(activity.getString(R.string.being_maintained))
        } else {
            // A free_num of 0 leaves the counter exactly as it was. Any other value makes it
            // visible and shows the number.
            val freeNum = chatsBean.free_num
            if (freeNum != 0) {
                activity.mBinding?.countText?.visibility = View.VISIBLE
                activity.mBinding?.countText?.text = chatsBean.free_num.toString()
            }

            if (activity.refreshType == 1) {
                // Both sides of this branch build the same leading rows. Only a non-empty result
                // adds history and time labels.
                if (chatsBean.chat_list.isNotEmpty()) {
                    // 初始化
                    val newChats = ArrayList<Chat>()

                    // The number of leading rows depends on env: two rows (intro and first
                    // message) when env is 1, and three, with the custom_type 6 row first,
                    // otherwise. The load-more branch below removes exactly this many rows.
                    if (App.userInfo.env != 1) {
                        // 头部占位图
                        val headLoad = Chat(custom_type = 6)
                        newChats.add(headLoad)
                    }

                    // 追加开场白
                    if (TextUtils.isEmpty(
                            activity.characterDetail
                                ?.intro_translate,
                        )
                    ) {
                        // The intro row is custom_type 5. is_translate is true only when the
                        // detail has a non-empty intro_translate.
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.intro ?: "",
                                custom_type = 5,
                                is_translate = false,
                            ),
                        )
                    } else {
                        // 有翻译的开场白
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.intro ?: "",
                                answer_tran = activity.characterDetail?.intro_translate ?: "",
                                custom_type = 5,
                                is_translate = true,
                            ),
                        )
                    }

                    // The first-message row uses custom_type 1, the same type as a streamed reply
                    // row, and follows the same translation rule.
                    if (TextUtils.isEmpty(
                            activity.characterDetail
                                ?.first_message_translate,
                        )
                    ) {
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.first_message ?: "",
                                custom_type = 1,
                                is_translate = false,
                            ),
                        )
                    } else {
                        // 有翻译的开场白
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.first_message ?: "",
                                answer_tran = activity.characterDetail?.first_message_translate ?: "",
                                custom_type = 1,
                                is_translate = true,
                            ),
                        )
                    }

                    // Rows from the server have is_translate overwritten: it is true exactly when
                    // answer_tran is non-empty.
                    for (chat in chatsBean.chat_list) {
                        // 根据 answer_tran 重置 is_translate 状态
                        chat.is_translate = !TextUtils.isEmpty(chat.answer_tran)
                    }
                    newChats.addAll(chatsBean.chat_list)
                    // Each gap is measured from the last labelled row. Take 10:00:00, 10:10:00,
                    // 10:16:00. The first row is labelled. The second is 600000 ms later, under
                    // 900000, so its created_at is cleared. The third is 960000 ms after 10:00:00,
                    // so it is labelled and becomes the new reference. Rows with no created_at,
                    // such as the intro rows, are skipped.
                    val timedChats =
                        activity.viewModel?.let {
                            // 相隔 15 分钟以上才显示时间
                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            var lastTime = ""
                            for (chat in newChats) {
                                if (!TextUtils.isEmpty(chat.created_at)) {
                                    if (lastTime == "") {
                                        lastTime = chat.created_at
                                        var createdAt = chat.created_at
                                        // Cutting to 16 characters keeps "yyyy-MM-dd HH:mm" and
                                        // drops the seconds.
                                        if (createdAt.length > 16) {
                                            createdAt = createdAt.substring(0, 16)
                                        }
                                        chat.created_time = createdAt
                                        continue
                                    }
                                    if (TimeUtils.string2Millis(chat.created_at, format) -
                                        TimeUtils.string2Millis(lastTime, format) >= 900000L
                                    ) {
                                        lastTime = chat.created_at
                                        var createdAt = chat.created_at
                                        if (createdAt.length > 16) {
                                            createdAt = createdAt.substring(0, 16)
                                        }
                                        chat.created_time = createdAt
                                        continue
                                    }
                                    // Unlabelled rows lose created_at, so running this loop again
                                    // over the same rows would treat them as undated.
                                    chat.created_at = ""
                                }
                            }
                            newChats
                        } as ArrayList<Chat>
                    activity.chatAdapter?.let {
                        it.chats.clear()
                        it.chats.addAll(timedChats)
                        it.notifyDataSetChanged()
                    }
                    // There are two scrolls: an immediate one on the layout manager, and one
                    // posted to the view's queue so that it runs after the new rows have been laid
                    // out.
                    activity.layoutManager
                        ?.scrollToPositionWithOffset(activity.chatAdapter!!.chats.size - 1, 0)

                    activity.mBinding?.postList?.let { view ->
                        view.post {
                            view.scrollToPosition((activity.chatAdapter?.chats?.size ?: 0) - 1)
                        }
                    }
                } else {
                    // 初始化
                    val newChats = ArrayList<Chat>()

                    // For an empty first page, only the leading rows are shown, with no history
                    // and no time labels.
                    if (App.userInfo.env != 1) {
                        // 头部占位图
                        val headLoad = Chat(custom_type = 6)
                        newChats.add(headLoad)
                    }

                    // 追加开场白
                    if (TextUtils.isEmpty(
                            activity.characterDetail
                                ?.intro_translate,
                        )
                    ) {
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.intro ?: "",
                                custom_type = 5,
                                is_translate = false,
                            ),
                        )
                    } else {
                        // 有翻译的开场白
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.intro ?: "",
                                answer_tran = activity.characterDetail?.intro_translate ?: "",
                                custom_type = 5,
                                is_translate = true,
                            ),
                        )
                    }

                    if (TextUtils.isEmpty(
                            activity.characterDetail
                                ?.first_message_translate,
                        )
                    ) {
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.first_message ?: "",
                                custom_type = 1,
                                is_translate = false,
                            ),
                        )
                    } else {
                        // 有翻译的开场白
                        newChats.add(
                            Chat(
                                answer = activity.characterDetail?.first_message ?: "",
                                answer_tran = activity.characterDetail?.first_message_translate ?: "",
                                custom_type = 1,
                                is_translate = true,
                            ),
                        )
                    }

                    activity.chatAdapter?.let {
                        it.chats.clear()
                        it.chats.addAll(newChats)
                        it.notifyDataSetChanged()
                    }
                    activity.layoutManager
                        ?.scrollToPositionWithOffset(activity.chatAdapter!!.chats.size - 1, 0)
                    activity.mBinding?.postList?.let { view ->
                        view.post {
                            view.scrollToPosition((activity.chatAdapter?.chats?.size ?: 0) - 1)
                        }
                    }
                }
            } else {
                // The load-more indicator is ended for every older page, whether empty or not.
                activity.mBinding?.refreshLayout?.finishLoadMore()
                if (chatsBean.chat_list.isNotEmpty()) {
                    activity.chatAdapter?.let { adapter ->
                        val chatListHistory = chatsBean.chat_list
                        val data = ArrayList<Chat>()
                        val chats = adapter.chats

                        // move the leading intro items ahead of the older history
                        if (App.userInfo.env == 1) {
                            // With env other than 1 and chats [placeholder, intro, first, m1, m2],
                            // three removeAt(0) calls move the leading rows into data, and history
                            // h1, h2 follows them. Inserting at 0 gives [placeholder, intro,
                            // first, h1, h2, m1, m2], and the reported insertion starts at 5 - 2 =
                            // 3 with a count of 2.
                            data.add(chats.removeAt(0))
                            data.add(chats.removeAt(0))
                        } else {
                            data.add(chats.removeAt(0))
                            data.add(chats.removeAt(0))
                            data.add(chats.removeAt(0))
                        }

                        data.addAll(chatListHistory)

                        chats.addAll(0, data)
                        // The leading rows come back where they were: only the older history,
                        // placed after them, is reported as inserted.
                        adapter.notifyItemRangeInserted(data.size - chatListHistory.size, chatListHistory.size)
                    }
                } else {
                    // An empty older page turns load-more off, so pulling requests no further
                    // pages.
                    activity.mBinding?.refreshLayout?.setEnableLoadMore(false)
                }
            }
        }
        // onChatListHandled runs after every chat list result, including null and empty pages.
        activity.onChatListHandled()
    }
}
