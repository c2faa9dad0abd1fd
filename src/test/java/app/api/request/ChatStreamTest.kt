package app.api.request

import android.os.Looper
import app.datastore.SystemPrefs
import com.solranor.aichat.base.App
import com.solranor.aichat.model.ChatEventBean
import com.solranor.aichat.model.LoginBean
import com.solranor.aichat.utils.GsonUtil
import com.solranor.aichat.viewmodel.ChatsViewModel
import kotlinx.coroutines.runBlocking
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ChatStreamTest {

    @Test
    fun streamedReplyReachesTheViewModelAndTheBackendKeepsTheChat() {
        val server = BackendServer.start(0)
        try {
            ApiClient.backendUrl = "http://127.0.0.1:${server.port()}"
            val login = Request.Builder().url("${ApiClient.backendUrl}/auth/login")
                .post("""{"type":"guest"}""".toRequestBody("application/json".toMediaType())).build()
            val answer = OkHttpClient().newCall(login).execute().use { it.body!!.string() }
            val token = GsonUtil.jsonToObject(answer, LoginBean::class.java).data!!.token
            SystemPrefs.saveString("data_store_key_of_token", token)
            App.userInfo.token = token

            val viewModel = ChatsViewModel()
            val chunks = mutableListOf<ChatEventBean>()
            viewModel.chatEvent.observeForever { chunks.add(it) }
            runBlocking { viewModel.streamChat(1, "Tell me about the library at night") }

            // The reply arrives on OkHttp's threads and is handed to the main thread: run it for at most 10 s.
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.chatStatus.value != "end") {
                assertTrue("stream not ended in time", System.currentTimeMillis() < end)
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val reply = chunks.joinToString("") { it.message }
            assertTrue(reply, reply.contains("Tell me about the library at night") && reply.contains("Luna"))
            assertEquals(listOf("Tell me about the library at night", reply), server.conversation(token, 1))
        } finally {
            server.stop()
        }
    }
}
