/*
 * Exercises ChatsActivity and ChatLangActivity for role 1 against an in-process BackendServer,
 * with a new guest logged in before each test. Helpers seed the history by posting whole exchanges
 * straight to the backend's event-stream endpoint. The chat is then opened and the test waits
 * until its first page is in. Assertions compare the adapter's chats and the visible rows with
 * server.conversation(token, 1), which lists question and answer strings in order. Rows are
 * reached by measuring and laying out the RecyclerView by hand at 1080 by 1920, because
 * findViewHolderForAdapterPosition only finds holders of rows that have been laid out.
 */
package com.solranor.aichat.view

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InputBarBinding
import app.datastore.SystemPrefs
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.events.RestartChatEvent
import com.solranor.aichat.model.Chat
import com.solranor.aichat.model.LoginBean
import com.solranor.aichat.utils.GsonUtil
import com.solranor.aichat.view.dialog.ChatSettingsDialog
import com.solranor.aichat.view.dialog.ChatShopDialog
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import com.solranor.aichat.model.Lang
import com.solranor.aichat.TestBackend.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer

/** Chatting with a character (role 1, Luna) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        // The pulsing bubbles restart forever: animation frames run only when a test moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        server = BackendServer.start(0)
        ApiClient.backendUrl = "http://127.0.0.1:${server.port()}"
        // Guest login through the raw HTTP helper. The token is then stored both under the
        // preference key the app reads and in App.userInfo.
        token = GsonUtil.jsonToObject(call("/auth/login", """{"type":"guest"}"""), LoginBean::class.java).data!!.token
        SystemPrefs.saveString("data_store_key_of_token", token)
        App.userInfo.token = token
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun openingAChatShowsTheStoredHistory() {
        say("Where do you keep the old maps")
        val activity = openChat()
        val chats = activity.chatAdapter!!.chats
        waitFor("history shown") { chats.any { it.question == "Where do you keep the old maps" } }
        val row = chats.first { it.question == "Where do you keep the old maps" }
        // The conversation is [question, answer], so index 1 is the reply the server stored.
        assertEquals(server.conversation(token, 1)[1], row.answer)
        // Copy on the role's first message (the first answer row) copies the text it shows.
        val list = activity.binding!!.postList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The first row of type 1 holds the role's first answer.
        val first = chats.indexOfFirst { it.custom_type == 1 }
        // The copy action sits on the view with id btn_regenerate.
        list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<View>(R.id.btn_regenerate)!!.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals(chats[first].answer, clipboard.toString())
    }

    @Test
    fun sendingShowsTheMessageThenTheStreamedReplyAndTheChatIsStored() {
        // Cleared first, so the check at the end shows that this send set it.
        App.pendingRefresh = false
        val activity = openChat()
        val chats = activity.chatAdapter!!.chats
        activity.binding!!.inputField.setText("Tell me about the night shift")
        // closeImage acts as the send button.
        activity.binding!!.closeImage.performClick()
        waitFor("question shown") { chats.any { it.custom_type == 3 && it.question == "Tell me about the night shift" } }
        // The stand-in stores the exchange before it streams: wait for the reply row, then for the end of the chat.
        waitFor("reply shown") { server.conversation(token, 1).size == 2 && chats.any { it.custom_type == 1 && it.answer == server.conversation(token, 1)[1] } }
        // A null currentChat and an empty currentAnswer mark that the end of the stream has been
        // handled.
        waitFor("reply ended") { activity.currentChat == null && activity.currentAnswer.isEmpty() }
        val reply = server.conversation(token, 1)[1]
        assertTrue(reply.contains("Luna"))
        // The stored conversation must be exactly the question followed by the reply, with nothing
        // else.
        assertEquals(listOf("Tell me about the night shift", reply), server.conversation(token, 1))
        // Main's chats tab (refresh type 2) lists the exchange when it shows again.
        assertTrue(App.pendingRefresh && App.refreshType == 2)
    }

    @Test
    fun aChatEndWithNoResultStillClosesTheReply() {
        val activity = openChat()
        // Sets up a half-streamed reply with sending disabled, then posts a chat end that carries
        // null. The handler must still clear the state and enable sending again.
        activity.currentAnswer.append("Half a reply")
        activity.currentChat = Chat(answer = "Half a reply", custom_type = 1)
        activity.binding!!.closeImage.isEnabled = false
        activity.viewModel!!.chatEnd.postValue(null)
        waitFor("chat end handled") { activity.currentChat == null }
        assertTrue(activity.currentAnswer.isEmpty() && activity.binding!!.closeImage.isEnabled)
    }

    @Test
    fun theTypingRowRunsOneAnimatorHoweverOftenItIsBound() {
        val activity = openChat()
        val adapter = activity.chatAdapter!!
        // Type 4 is the typing row, whose holder keeps its ValueAnimator in itemView.tag.
        adapter.addChat(Chat(custom_type = 4))
        val list = activity.binding!!.postList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(adapter.chats.size - 1)!!.itemView.tag as android.animation.ValueAnimator
        // Rebinding the same row must stop the animator from the first bind rather than run a
        // second one beside it.
        adapter.notifyItemChanged(adapter.chats.size - 1)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(!first.isRunning)
    }

    @Test
    fun theCoverTappedBeforeTheCharacterLoadsOpensNothing() {
        // The backend has no role 99, so its character never loads.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatsActivity::class.java).putExtra("roleId", 99)
        val activity = Robolectric.buildActivity(ChatsActivity::class.java, intent).setup().get()
        // Waits 300 ms of real time while draining the main looper, so the failed character load
        // is handled before the tap.
        idle(300)
        activity.binding!!.coverImage.performClick()
        // No started activity means the tap was ignored because no character had loaded.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anEmptyMessageShowsItsToastAndSendsNothing() {
        val activity = openChat()
        val before = activity.chatAdapter!!.chats.size
        // Sends while the input field is empty.
        activity.binding!!.closeImage.performClick()
        idle(500)
        assertEquals(activity.getString(R.string.input_new_text), ShadowToast.getTextOfLatestToast())
        assertEquals(before, activity.chatAdapter!!.chats.size)
        // Nothing reached the server for role 1.
        assertTrue(server.conversation(token, 1).isEmpty())
    }

    @Test
    fun whenChattingIsNotEnabledTheRechargeOfferOpens() {
        // Ten free messages, then ten at 2 coins; a 30-coin card takes the rest of the 50.
        repeat(20) { say("Hello $it") }
        // Unlocking image 102 spends the 30-coin card cost, so no coins are left for a 21st
        // message.
        call("/v1/unlock_image", """{"role_id":1,"image_id":102}""")
        val activity = openChat()
        activity.binding!!.inputField.setText("One more")
        activity.binding!!.closeImage.performClick()
        waitFor("recharge offer shown") { findPopup(activity.window.decorView) != null }
        assertEquals(activity.getString(R.string.read_this_conversation), ShadowToast.getTextOfLatestToast())
        // 20 exchanges of two strings each make 40. "One more" never reached the server.
        assertEquals(20 * 2, server.conversation(token, 1).size)
    }

    @Test
    fun translateShowsTheTranslation() {
        // Saving the chat language before the chat opens makes translations come back prefixed
        // with [fr].
        saveChatLanguage("fr")
        say("Which book do you like")
        val activity = openChat()
        val chats = activity.chatAdapter!!.chats
        waitFor("history shown") { chats.any { it.question == "Which book do you like" } }
        val position = chats.indexOfFirst { it.question == "Which book do you like" }
        val shown = clickTranslate(activity, position)
        // The backend's translation is the stored reply with the language prefix, and the row's
        // answer_tran must hold it.
        assertEquals("[fr] " + server.conversation(token, 1)[1], chats[position].answer_tran)
        // The text the row shows is the translation, and it quotes the original question.
        assertTrue(shown, shown.startsWith("[fr] ") && shown.contains("You said \"Which book do you like\""))
        // Auto-translate turned on in the chat settings is still on when they open again.
        activity.binding!!.moreImage.performClick()
        // settingsSwitch takes the last ChatSettingsDialog. After the second click that is the
        // newly opened one, whose switch must reflect the value set in the first.
        settingsSwitch(activity).isChecked = true
        activity.binding!!.moreImage.performClick()
        assertTrue(settingsSwitch(activity).isChecked)
    }

    @Test
    fun resetEmptiesTheConversation() {
        say("Remember this")
        val activity = openChat()
        val chats = activity.chatAdapter!!.chats
        waitFor("history shown") { chats.any { it.question == "Remember this" } }
        // Posting RestartChatEvent on EventBus triggers the reset without going through the UI.
        EventBus.getDefault().post(RestartChatEvent())
        waitFor("conversation emptied") { server.conversation(token, 1).isEmpty() && chats.none { it.question == "Remember this" } }
        // Some rows remain after the reset, but none of type 2 or 3.
        assertTrue(chats.isNotEmpty() && chats.all { it.custom_type != 2 && it.custom_type != 3 })
    }

    @Test
    fun theChosenChatLanguageIsSavedAndSentAsXLang() {
        // The language list comes from the global configuration, which this class's setUp does not
        // load.
        App.globalConfig = ApiClient.fetchConfig()
        val lang = Robolectric.buildActivity(ChatLangActivity::class.java).setup().get()
        // binding is cast to InputBarBinding to reach the list and its confirm view.
        val list = (lang.binding as InputBarBinding).recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Picks a language other than en, so the prefix on the later translation can only come
        // from this choice.
        val index = lang.langAdapter.items.indexOfFirst { (it as Lang).code != "en" }
        val code = (lang.langAdapter.items[index] as Lang).code
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        (lang.binding as InputBarBinding).confirmView.performClick()
        // Saving is polled because the confirm click returns before the stored preference is read
        // back.
        waitFor("chat language saved") { SystemPrefs.loadString("data_store_key_of_chat_lang") == code }
        // The confirmation toast is compared by its string resource id.
        assertEquals(lang.getString(2131820812), ShadowToast.getTextOfLatestToast())

        say("Do you read poems")
        val activity = openChat()
        val chats = activity.chatAdapter!!.chats
        waitFor("history shown") { chats.any { it.question == "Do you read poems" } }
        val position = chats.indexOfFirst { it.question == "Do you read poems" }
        val shown = clickTranslate(activity, position)
        // The prefix carries the saved code, which shows the new chat language was sent with the
        // translate request.
        assertEquals("[$code] " + server.conversation(token, 1)[1], chats[position].answer_tran)
        assertTrue(shown, shown.startsWith("[$code] "))
    }

    /** Opens the chat with role 1 by id and waits for its first page. */
    private fun openChat(): ChatsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatsActivity::class.java).putExtra("roleId", 1)
        val activity = Robolectric.buildActivity(ChatsActivity::class.java, intent).setup().get()
        // refreshType becoming 2 is the signal that the first page has been shown.
        waitFor("chat opened") { activity.refreshType == 2 }
        return activity
    }

    /** Taps the translate action of a row and gives the answer text the row then shows (formatted). */
    private fun clickTranslate(activity: ChatsActivity, position: Int): String {
        val list = activity.binding!!.postList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Scrolls, then measures and lays out again, so the row at position is bound even if it
        // was off screen.
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // btn_robot is the translate action of the row.
        row.findViewById<View>(R.id.btn_robot)!!.performClick()
        val chat: Chat = activity.chatAdapter!!.chats[position]
        // This is the same Chat object the adapter holds, so the poll sees the update made in
        // place.
        waitFor("translation shown") { chat.is_translate && chat.answer_tran.isNotEmpty() }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Laid out again after the update, so the holder has been rebound with the translated
        // text.
        val holder = list.findViewHolderForAdapterPosition(position) as RecyclerView.ViewHolder
        // Reads what the holder's text view shows, formatting included, rather than the raw
        // answer_tran.
        return (holder as app.chat.adapter.ExchangeHolder).binding.answerTextView.text.toString()
    }

    /** The switch of the chat settings opened last (popups are the decor view's last children). */
    private fun settingsSwitch(activity: ChatsActivity): SwitchCompat = (activity.window.decorView as ViewGroup).children
        .filterIsInstance<ChatSettingsDialog>().last().findViewById<SwitchCompat>(R.id.dialogSwitch)!!

    private fun saveChatLanguage(code: String) {
        SystemPrefs.saveString("data_store_key_of_chat_lang", code)
        // Waits until a read returns the code before the test goes on.
        waitFor("language saved") { SystemPrefs.loadString("data_store_key_of_chat_lang") == code }
    }

    /** One finished exchange with role 1, straight on the stream. */
    private fun say(message: String) {
        val body = """{"role_id":1,"message":"$message"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("${ApiClient.backendUrl}/").post(body)
            .addHeader("x-token", token).addHeader("Accept", "text/event-stream").build()
        // Reading the whole body waits for the stream to finish, so the exchange is stored before
        // say returns.
        OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun call(path: String, json: String): String {
        val request = Request.Builder().url(ApiClient.backendUrl + path)
            .post(json.toRequestBody("application/json".toMediaType()))
            .apply { if (::token.isInitialized) addHeader("x-token", token) }.build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun findPopup(view: View): ChatShopDialog? {
        if (view is ChatShopDialog) return view
        // Depth-first search of the view tree; it returns the first ChatShopDialog found, or null
        // if there is none.
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Waits in real time in 20 ms steps and drains due tasks on the main looper at each step.
     * Unlike waitFor, it never moves the looper clock and checks no condition.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

}
