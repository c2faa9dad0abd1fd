/*
 * Robolectric tests that drive role search, push notifications, profile edits, the notice list and
 * the app language screen against a BackendServer started in-process with port 0. Before each
 * test, a user is signed in through TestBackend and its token is kept so the test can ask the
 * server what it stored; after each test, the server is stopped. The screens' requests finish
 * asynchronously, so the tests poll through TestBackend.waitFor instead of asserting right away.
 */
package com.solranor.aichat

import android.app.NotificationManager
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.solranor.aichat.base.App
import com.solranor.aichat.model.RoleSearchItemBean
import com.solranor.aichat.service.ChatFcmService
import com.solranor.aichat.view.AppLanguageActivity
import com.solranor.aichat.view.ChatSettingActivity
import com.solranor.aichat.view.ChatsActivity
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.view.MyProfileActivity
import com.solranor.aichat.view.RoleSearchActivity
import com.solranor.aichat.view.SplashActivity
import com.solranor.aichat.view.SystemNotificationActivity
import viewcallbacks.DateSelectedCallback
import viewcallbacks.ProfileCallback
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
import app.datastore.SystemPrefs
import stub.backend.BackendServer

/**
 * Role search, the push service, the profile and the
 * notices against the in-process backend.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPushProfileTest {
    private lateinit var server: BackendServer
    /**
     * The signed-in user's token, used to ask the server what it stored for this user.
     */
    private lateinit var token: String

    @Before
    fun start() {
        server = BackendServer.start(0)
        token = TestBackend.signIn(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns the items of a list whose adapter is the chat MultiItemAdapter; a missing list or
     * any other adapter yields an empty list.
     */
    private fun items(list: RecyclerView?) = (list?.adapter as? app.chat.adapter.MultiItemAdapter)?.items ?: emptyList<Any>()

    @Test
    fun aSearchForPartOfANameListsTheRoleAndNoMatchShowsTheEmptyState() {
        val search = Robolectric.buildActivity(RoleSearchActivity::class.java).setup().get()
        val input = search.binding!!.searchInput
        input.setText("lun")
        // Fires the search action the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestBackend.waitFor("results") { items(search.binding!!.resultList).isNotEmpty() }
        // Every result must contain the typed fragment, ignoring case, so a role named Luna
        // matches "lun".
        assertTrue(items(search.binding!!.resultList).all { (it as RoleSearchItemBean).name.contains("lun", ignoreCase = true) })
        input.setText("zzzz-no-role")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query that no role matches must clear the earlier results and leave an empty view set
        // on the adapter.
        TestBackend.waitFor("empty state") { items(search.binding!!.resultList).isEmpty() && search.searchResultAdapter.emptyView != null }
    }

    @Test
    fun aPushPostsANotificationThatOpensSplashWithTheRole() {
        val service = Robolectric.buildService(ChatFcmService::class.java).create().get()
        // Builds a data-only RemoteMessage for the given role id, with an icon URL that points at
        // the local server.
        fun push(role: String) = service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("role_id" to role, "role_name" to "Luna",
            "role_message" to "Are you there?", "role_icon" to "${network.ApiClient.backendUrl}/files/none.png", "push_key" to "k1")).build())
        push("3")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        TestBackend.waitFor("notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        // Reads the Intent wrapped by the notification's PendingIntent through Robolectric's
        // shadows.
        val intent = shadowOf(shadowOf(manager).allNotifications[0].contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("role_id"))
        // Splash started that way (by a signed-in user) goes on to the chat with that role, through Main.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val started = mutableListOf<android.content.Intent>()
        TestBackend.waitFor("chat") {
            // Drains every activity the splash has started so far; generateSequence stops at the
            // first null, and the list keeps growing across polls.
            generateSequence { shadowOf(splash).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == ChatsActivity::class.java.name }
        }
        // The push carries the role id as the string "3", but the chat intent must carry it as the
        // int extra roleId; the default of 0 would fail the assert.
        assertEquals(3, started.first { it.component?.className == ChatsActivity::class.java.name }.getIntExtra("roleId", 0))
        // A later push for another role opens that role.
        push("5")
        TestBackend.waitFor("second notification") {
            // Checks the last notification posted, so the earlier one for role 3 cannot satisfy
            // the wait.
            shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent.getStringExtra("role_id") == "5"
        }
    }

    @Test
    fun aNewNicknameBirthdayAndGenderAreSavedAndShown() {
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // Kind 4 is the nickname dialog's result, which sends the name through the view model.
        ProfileCallback(profile, 4).invoke("Nova")
        TestBackend.waitFor("nickname") { App.userInfo.nickname == "Nova" }
        // Checks what the server stored for this user's token, not just the local copy.
        assertEquals("Nova", server.nickname(token))
        DateSelectedCallback(profile, 1).invoke("2000-02-29")
        // The date is sent as 2000-02-29 and expected on screen as 02/29/2000 in nameText.
        TestBackend.waitFor("birthday") { profile.binding!!.nameText.text.toString() == "02/29/2000" }
        // A click on textC is expected to end with gender 1 stored in App.userInfo.
        profile.binding!!.textC.performClick()
        TestBackend.waitFor("gender") { App.userInfo.gender == 1 }
    }

    @Test
    fun theNotificationsListShowsTheBackendsNotices() {
        val notices = Robolectric.buildActivity(SystemNotificationActivity::class.java).setup().get()
        // A new user has the backend's welcome notice.
        TestBackend.waitFor("notices") { notices.notificationAdapter.items.size == 1 }
    }

    @Test
    fun choosingAnAppLanguageSavesItAndRestartsMain() {
        val settings = Robolectric.buildActivity(ChatSettingActivity::class.java).setup().get()
        // The language row must start AppLanguageActivity, which is then built from that same
        // intent.
        settings.findViewById<android.view.View>(R.id.appLanguageRow)!!.performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(AppLanguageActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(AppLanguageActivity::class.java, opened).setup().get()
        val list = screen.binding!!.listView
        list.measure(0, 0)
        // Measures the list and lays it out at 1080x1920 so its rows have view holders that can be
        // clicked.
        list.layout(0, 0, 1080, 1920)
        // Picks whichever of es and fr is not already saved, so the save is a change: a saved es
        // gives fr, and anything else gives es.
        val code = if (SystemPrefs.loadString("data_store_key_of_app_lang") == "es") "fr" else "es"
        val row = screen.appLanguageAdapter.items.indexOfFirst { (it as com.solranor.aichat.model.Lang).code == code }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // After the row click, the choice is confirmed with a click on titleView, and only then is
        // the saved language awaited.
        screen.binding!!.titleView.performClick()
        TestBackend.waitFor("saved language") { SystemPrefs.loadString("data_store_key_of_app_lang") == code }
        // Once the language is saved, the screen must start MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
