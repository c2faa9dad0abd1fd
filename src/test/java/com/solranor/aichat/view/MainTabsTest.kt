/*
 * Robolectric tests that drive MainActivity's tabs against a local BackendServer. Before each
 * test, signIn logs in as a guest with a raw OkHttp call and puts the token where the app reads
 * it: SystemPrefs, App.userInfo, and a config fetched through ApiClient. Each test first seeds the
 * server through call(), for example collecting a role or sending a message as an event stream. It
 * then taps a tab view and uses waitFor to poll until the matching text shows among the visible
 * TextViews found by texts(). The helpers mineProfileAvatar and ranking put the UI into a shared
 * starting state for the profile and ranking tests.
 */
package com.solranor.aichat.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.time.Duration
import app.databinding.ListFragmentBinding
import app.datastore.SystemPrefs
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.model.LoginBean
import com.solranor.aichat.utils.GsonUtil
import com.solranor.aichat.view.fragments.ChatsChildFragment
import com.solranor.aichat.view.fragments.ChatsFragment
import com.solranor.aichat.view.fragments.HeartbeatFragment
import com.solranor.aichat.view.dialog.UpdateUserInfoDialog
import com.solranor.aichat.view.fragments.MineFragment
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.solranor.aichat.TestBackend
import com.solranor.aichat.TestBackend.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // The tabs' pulsing icons never stop: animation frames run only when the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // Port 0 is passed, and the URL below reads the actual port back with port().
        server = BackendServer.start(0)
        ApiClient.backendUrl = "http://127.0.0.1:${server.port()}"
        // Runs before token is set, so call() sends an empty x-token header. data!! fails the
        // setup if the login reply has no data.
        token = GsonUtil.jsonToObject(call("/auth/login", """{"type":"guest"}"""), LoginBean::class.java).data!!.token
        // The token is stored under the key the app loads, and on App.userInfo, before
        // ApiClient.fetchConfig runs.
        SystemPrefs.saveString("data_store_key_of_token", token)
        App.userInfo.token = token
        App.globalConfig = ApiClient.fetchConfig()
    }

    @After
    fun stop() = server.stop()

    /** A backend call made as the signed-in user (the app's own calls go through ApiClient). */
    private fun call(path: String, json: String, accept: String = "application/json"): String {
        // The isInitialized check lets the login call itself go out before any token exists.
        val request = Request.Builder().url(ApiClient.backendUrl + path).header("x-token", if (::token.isInitialized) token else "")
            .header("Accept", accept).post(json.toRequestBody("application/json".toMediaType())).build()
        // use() closes the response. body!! throws when the reply has no body.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Walks the view tree depth-first and keeps only TextViews that are shown, so text on hidden
     * tabs or gone views does not count.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()


    /**
     * setup() takes the activity through create, start, resume and visible before returning it.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Matches substrings, so a name inside a longer line, such as a list row, still counts.
     */
    private fun shows(activity: MainActivity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

    @Test
    fun mainShowsExploreWithTheRolesAndEachTabShowsItsList() {
        App.setUserInfo(ApiClient.fetchUser()!!) // a user in env 1, not VIP: Main opens the VIP offer
        val activity = main()
        // The first back closes the offer, the second only arms Main's leave-on-second-back.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        // After two backs the activity is still open, so the second back did not leave Main.
        assertTrue(!activity.isFinishing)
        waitFor("explore's roles") { shows(activity, "Luna") }
        // Collecting role 1 gives the favourites tab an entry that shows the name "Luna".
        call("/v1/collect", """{"role_id":1}""")
        activity.binding!!.panelC.performClick()
        waitFor("favourites") { shows(activity, "Luna") }
        // Posting a message to "/" with an event-stream Accept header creates the conversation
        // that the chats tab must list.
        call("/", """{"role_id":1,"message":"Hello there"}""", "text/event-stream")
        activity.binding!!.panelB.performClick()
        waitFor("conversations") { shows(activity, "Hello there") }
        activity.binding!!.topBar.performClick()
        // The expected nickname is read from the server for this token rather than hard-coded.
        waitFor("profile") { shows(activity, server.nickname(token)) }
    }

    @Test
    fun favouritesShowTheCollectedRoles() {
        call("/v1/collect", """{"role_id":2}""")
        val activity = main()
        activity.binding!!.panelC.performClick()
        // The role's name comes from role_detail, so the test does not depend on what role 2 is
        // called.
        val name = GsonUtil.jsonToObject(call("/v2/role_detail", """{"role_id":2}"""),
            com.solranor.aichat.model.CharacterDetailBean::class.java).data!!.name
        waitFor("the collected role") { shows(activity, name) }
        // An exact list: a second entry, or a duplicate of role 2, would fail this.
        assertEquals(listOf(2), server.favourites(token))
    }

    @Test
    fun chatsListTheUsersConversations() {
        call("/", """{"role_id":1,"message":"What do you read?"}""", "text/event-stream")
        call("/", """{"role_id":3,"message":"Good evening"}""", "text/event-stream")
        // The controller is kept so the test can pause and resume the same activity later.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        activity.binding!!.panelB.performClick()
        waitFor("both conversations") { shows(activity, "What do you read?") && shows(activity, "Good evening") }
        val chats = activity.supportFragmentManager.fragments.filterIsInstance<ChatsFragment>().single()
        // With the two conversations seeded above, the subtitle must read exactly "2".
        waitFor("the count") { chats.binding.subtitleView.text.toString() == "2" }
        // Back from a chat with a new exchange (the chat sets Main's refresh flag, type 2): the tab lists it at once.
        call("/", """{"role_id":2,"message":"Back again"}""", "text/event-stream")
        App.pendingRefresh = true
        App.refreshType = 2
        // The flags are set before the pause and resume, so the resume sees them and reloads the
        // list.
        main.pause().resume()
        waitFor("the new conversation") { shows(activity, "Back again") }
    }

    @Test
    fun mineShowsTheNicknameAndBalance() {
        val activity = main()
        activity.binding!!.topBar.performClick()
        waitFor("nickname and balance") {
            shows(activity, server.nickname(token)) && shows(activity, server.balance(token).toString())
        }
    }

    @Test
    fun theChatsTabsNotificationIconAsksForThePermission() {
        val activity = main()
        activity.binding!!.panelB.performClick()
        waitFor("chat list") { activity.supportFragmentManager.fragments.any { it is ChatsFragment } }
        // single() throws unless exactly one ChatsFragment and, inside it, exactly one
        // ChatsChildFragment exist.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ChatsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ChatsChildFragment>().single()
        // Main asks at start: the user declines it first.
        val atStart = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(atStart.intent, Activity.RESULT_CANCELED, null)
        // Empties the queue of started activities, so the next one read comes from the icon tap.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        list.binding.iconView.performClick()
        var ask: Intent? = null
        // Polls until an activity starts, keeping its intent in ask.
        waitFor("permission request") { shadowOf(activity).nextStartedActivity?.also { ask = it } != null }
        // The request must ask for the notification permission alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        // The user refuses: the in-app explanation opens.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(-1)))
        // A result of -1 is PackageManager.PERMISSION_DENIED. The explanation dialog must then be
        // the last child added to the window's decor view.
        assertTrue((activity.window.decorView as ViewGroup).getChildAt((activity.window.decorView as ViewGroup).childCount - 1)
            is com.solranor.aichat.view.dialog.NotificationPermissionDialog)
    }

    /** Main's Mine tab with its profile dialog open, and the avatar tapped: the camera-or-library choice shows. */
    private fun mineProfileAvatar(): Pair<MainActivity, UpdateUserInfoDialog> {
        val activity = main()
        activity.binding!!.topBar.performClick()
        waitFor("Mine") { activity.supportFragmentManager.fragments.any { it is MineFragment } }
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.binding.imageView1.performClick()
        // The tap on imageView1 sets updateUserInfoDialog, and !! fails the test if it did not.
        val dialog = mine.updateUserInfoDialog!!
        dialog.findViewById<View>(R.id.dialogAvatar)!!.performClick()
        return activity to dialog
    }

    /**
     * Writes a 4x4 ARGB image as PNG. PNG is lossless, so the quality of 100 has no effect.
     */
    private fun png(file: File) =
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    @Test
    fun mineProfileDialogSavesTheNicknameAndThePickedAvatar() {
        val (activity, dialog) = mineProfileAvatar()
        // The choice is looked up on the activity's views, not the dialog's.
        activity.findViewById<View>(R.id.dialogLibrary)!!.performClick()
        val photo = File.createTempFile("avatar", ".png").also { png(it) }
        // Answers the library pick with a file URI as the picked image.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        dialog.findViewById<EditText>(R.id.dialogNickname)!!.setText("Mia")
        dialog.findViewById<View>(R.id.dialogConfirm)!!.performClick()
        // An avatar holding "/u" is taken as the uploaded address, and the nickname must be set
        // locally too.
        waitFor("profile saved") { App.userInfo.avatar.contains("/u") && App.userInfo.nickname == "Mia" }
        // The nickname must also be saved on the server.
        assertEquals("Mia", server.nickname(token))
    }

    @Test
    fun mineProfileDialogOpensAgainOnARebuiltView() {
        val (activity, dialog) = mineProfileAvatar()
        dialog.dismiss()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Detaching and then attaching with commitNow runs synchronously and rebuilds the
        // fragment's view, so mine.binding below is a new binding.
        activity.supportFragmentManager.beginTransaction().detach(mine).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(mine).commitNow()
        // Runs the work posted during the rebuild before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        mine.binding.imageView1.performClick()
        // A non-null parent means the dialog's view is attached again.
        assertTrue(mine.updateUserInfoDialog!!.parent != null)
    }

    @Test
    fun mineCameraPhotoBecomesTheAvatarAtOnce() {
        val (activity, _) = mineProfileAvatar()
        // With CAMERA already granted, the tap goes straight to the capture request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        TestBackend.forgetFileProviderRoots()
        activity.findViewById<View>(R.id.dialogCamera)!!.performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult
        // Acts as the camera app: writes a PNG into cacheDir/pictures, named by the last path
        // segment of the EXTRA_OUTPUT URI.
        png(File(File(activity.cacheDir, "pictures"), shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.lastPathSegment!!))
        // The result carries no data, so the app must read the photo from the file it named.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitFor("avatar saved") { App.userInfo.avatar.contains("/u") }
    }

    /** Main's Chats tab switched to the intimacy ranking. */
    private fun ranking(): Pair<MainActivity, ListFragmentBinding> {
        val activity = main()
        activity.binding!!.panelB.performClick()
        // Gives the tab switch 100 ms of looper time before fragments are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val chats = activity.supportFragmentManager.fragments.filterIsInstance<ChatsFragment>().single()
        // Tapping footerView switches the Chats tab to the ranking. It is read from the child
        // fragments after another 100 ms.
        chats.binding.footerView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val ranking = chats.childFragmentManager.fragments.filterIsInstance<HeartbeatFragment>().single()
        return activity to ranking.binding as ListFragmentBinding
    }

    @Test
    fun aRankingOfFourShowsTheFourthInTheList() {
        // One message to each of roles 1 to 4 gives four roles a conversation.
        for (role in 1..4) call("/", """{"role_id":$role,"message":"Hi"}""", "text/event-stream")
        val (_, binding) = ranking()
        // With four roles, the list adapter must hold exactly one item, the fourth.
        waitFor("the fourth in the list") { binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
    }

    @Test
    fun anEmptyRankingShowsTheEmptyState() {
        val (activity, binding) = ranking()
        // With no conversations, linearLayout shows and the list is hidden.
        waitFor("the empty state") { binding.linearLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)
        // A top-rank slot with no one in it opens the detail with no role.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        binding.imageView3.performClick()
        assertTrue(!shadowOf(activity).nextStartedActivity.hasExtra("roleId"))
    }
}
