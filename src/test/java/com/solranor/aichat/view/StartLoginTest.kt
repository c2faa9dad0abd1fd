/*
 * Robolectric tests of the start and login screens against a local BackendServer. startBackend
 * points ApiClient at the server and prepares the device settings and install-source info the app
 * may read. nextStarted runs the main looper and sleeps in real time, because the backend answers
 * on other threads. It returns the next activity the application started. The tests cover: splash
 * going to login when no token is stored; a guest login with a camera avatar and nickname ending
 * in Main; a login blocked by unaccepted terms; and a refused email login.
 */
package com.solranor.aichat.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import app.datastore.SystemPrefs
import callbacks.EmailLoginCallback
import com.solranor.aichat.TestBackend
import com.solranor.aichat.TestBackend.waitFor
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        ApiClient.backendUrl = "http://127.0.0.1:${server.port()}"
        val device = RuntimeEnvironment.getApplication()
        Settings.System.putString(device.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Records the app's install source with no installer package.
        shadowOf(device.packageManager).setInstallSourceInfo(device.packageName, null, null)
    }

    @After
    fun stopBackend() = server.stop()

    /** Runs the main thread until the app opens a screen (or 20 s pass). */
    private fun nextStarted(): Intent? {
        // A wall-clock deadline of 20 s. Looper time alone would not let the network replies
        // arrive.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs all work posted to the main thread, then checks whether a screen was started.
            shadowOf(Looper.getMainLooper()).idle()
            // Reading nextStartedActivity removes it from the queue, so each call sees a different
            // start.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun firstStartWithoutTokenGoesToLogin() {
        // The stores outlive a test in this JVM: start from no stored token.
        SystemPrefs.saveString("data_store_key_of_token", "")
        // Polls because the save is not awaited. The splash must see the empty token.
        waitFor("token cleared") { SystemPrefs.loadString("data_store_key_of_token").isEmpty() }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun guestLoginSetsUpTheNewProfileWithACameraPhotoThenStartsMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // No tap on imageView here. In loginWithoutTerms, that tap is what leaves agreedToTerms
        // false.
        login.binding!!.footerLayout.performClick()
        // The dialog having a parent means it is shown.
        waitFor("profile set-up") { login.userInfoDialog?.parent != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        TestBackend.forgetFileProviderRoots()
        login.userInfoDialog!!.findViewById<View>(R.id.dialogAvatar)!!.performClick()
        login.findViewById<View>(R.id.dialogCamera)!!.performClick()
        val shot = shadowOf(login).nextStartedActivityForResult
        // The camera app writes the photo where the request asks.
        val output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes the photo file named by the capture request, as a camera app would.
        File(File(login.cacheDir, "pictures"), output.lastPathSegment!!).outputStream()
            .use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(login).receiveResult(shot.intent, Activity.RESULT_OK, null)
        // The capture intent is still queued on the application, so it is the first start
        // nextStarted returns.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted()?.action)
        login.userInfoDialog!!.findViewById<EditText>(R.id.dialogNickname)!!.setText("Mia")
        login.userInfoDialog!!.findViewById<View>(R.id.dialogConfirm)!!.performClick()
        // Confirming the dialog must lead to Main.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        // The server's latest token must belong to the guest just created, who must now have the
        // nickname "Mia".
        val token = server.latestToken()
        assertNotNull(token)
        assertEquals("Mia", server.nickname(token))
        assertEquals("Mia", App.userInfo.nickname)
        assertTrue(App.userInfo.avatar.contains("/u"))
    }

    @Test
    fun loginWithoutTermsShowsTheToastAndSendsNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // One tap on imageView leaves the terms unaccepted, as the next line asserts.
        login.binding!!.imageView.performClick()
        assertFalse(login.agreedToTerms)
        login.binding!!.footerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(2131820770), ShadowToast.getTextOfLatestToast())
        // Gives any stray login request time to reach the server before the server is checked for
        // a token.
        Thread.sleep(500)
        assertNull(server.latestToken())
    }

    @Test
    fun refusedLoginShowsItsMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Calls the email-login callback directly, with an address the test expects the backend to
        // refuse.
        EmailLoginCallback(login, 0).invoke("nobody@example.com", "secret1")
        val expected = login.getString(2131820767)
        waitFor("refusal shown") { ShadowToast.getTextOfLatestToast() == expected }
    }
}
