package com.solranor.aichat

import android.os.Looper
import androidx.core.content.FileProvider
import app.datastore.SystemPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solranor.aichat.base.App
import com.solranor.aichat.model.LoginBean
import com.solranor.aichat.utils.GsonUtil
import creators.RefreshPartsCreator
import java.time.Duration
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/**
 * Shared set-up of the screen tests. Points the app at
 * an in-process backend, signs a new guest in and loads the user and the global configuration as start-up does.
 */
object TestBackend {
    fun signIn(server: BackendServer): String {
        // The pulsing bubbles restart forever: animation frames run only when a test moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Splash sets the pull-to-refresh header and footer for every list after it: an auto refresh needs the header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshPartsCreator(11))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshPartsCreator(12))
        ApiClient.backendUrl = "http://127.0.0.1:${server.port()}"
        val login = Request.Builder().url("${ApiClient.backendUrl}/auth/login")
            .post("""{"type":"guest"}""".toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(login).execute().use { it.body!!.string() }
        val token = GsonUtil.jsonToObject(answer, LoginBean::class.java).data!!.token
        SystemPrefs.saveString("data_store_key_of_token", token)
        App.userInfo.token = token
        App.setUserInfo(ApiClient.fetchUser()!!)
        App.globalConfig = ApiClient.fetchConfig()
        return token
    }

    /** A camera request takes its folder from FileProvider, which keeps the first test's cache folder: forget it. */
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /**
     * Runs the main looper until [done] holds (answers arrive on OkHttp's threads), for at most 10 s. The main clock
     * moves 20 ms a poll, so posted delays and animations (a pull-to-refresh's auto refresh) play out.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            assertTrue("$what not in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
