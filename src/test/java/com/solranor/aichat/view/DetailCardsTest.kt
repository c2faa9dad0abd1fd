/*
 * Tests the character detail and card screens against an in-process BackendServer, logging a guest
 * in before each test and copying the server balance into App. Expected values come from the
 * backend's own role_detail answer through backendRole. cards() passes that role's image list,
 * intimacy and id to CardActivity as intent extras. Unlocking and downloading are run by invoking
 * CardUnlockTask and CoverDownloadTask directly. The tests then poll with waitFor until the card,
 * the balance or the view model message changes.
 */
package com.solranor.aichat.view

import android.content.Intent
import android.os.Looper
import app.billing.CardUnlockTask
import app.billing.CoverDownloadTask
import app.datastore.SystemPrefs
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.ImageBean
import com.solranor.aichat.model.LoginBean
import com.solranor.aichat.utils.GsonUtil
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.solranor.aichat.TestBackend.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailCardsTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun logIn() {
        // The pulsing bubbles restart forever: animation frames run only when a test moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        server = BackendServer.start(0)
        ApiClient.backendUrl = "http://127.0.0.1:${server.port()}"
        token = GsonUtil.jsonToObject(call("/auth/login", """{"type":"guest"}"""), LoginBean::class.java).data!!.token
        SystemPrefs.saveString("data_store_key_of_token", token)
        App.userInfo.token = token
        // App's balance starts equal to the server's, so the unlock checks can compare the two.
        App.saveBalance(server.balance(token))
    }

    @After
    fun stop() = server.stop()

    private fun call(path: String, json: String): String {
        // During login token is not yet set, so the header is sent empty.
        val request = Request.Builder().url(ApiClient.backendUrl + path).header("x-token", if (this::token.isInitialized) token else "")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun backendRole(id: Int): CharacterDetailBean =
        GsonUtil.jsonToObject(call("/v2/role_detail", """{"role_id":$id}"""), CharacterDetailBean::class.java).data!!


    private fun detail(roleId: Int) =
        Robolectric.buildActivity(CharacterDetailActivity::class.java, Intent().putExtra("roleId", roleId)).setup().get()
            .also { a -> waitFor("detail") { a.binding?.characterDetail != null } }

    private fun cards(roleId: Int): CardActivity {
        val role = backendRole(roleId)
        // The image list is wrapped in an ArrayList so it can travel as an intent extra.
        // show_index 0 opens the first card.
        val intent = Intent().putExtra("card_list", ArrayList(role.image_list)).putExtra("show_index", 0)
            .putExtra("intimacy", role.user_intimacy).putExtra("roleId", roleId)
        return Robolectric.buildActivity(CardActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailShowsTheRoleTheBackendHolds() {
        val expected = backendRole(1)
        val activity = detail(1)
        val shown = activity.binding!!.characterDetail!!
        assertEquals(expected.name, shown.name)
        assertEquals(expected.intro, activity.binding!!.textView1.text.toString())
        // One row per image the backend lists for the role.
        assertEquals(expected.image_list.size, activity.imageAdapter!!.itemCount)
    }

    @Test
    fun collectThenUncollectChangesTheIconAndTheFavourites() {
        val activity = detail(2)
        // imageView8 is the collect toggle, and its drawable is checked by resource id after each
        // change.
        val icon = activity.binding!!.imageView8
        activity.binding!!.imageView8.performClick()
        waitFor("collect") { server.favourites(token).contains(2) && activity.binding!!.characterDetail!!.is_collect }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the rebind waits for a frame
        // The collected state must show the drawable with this resource id; uncollecting must
        // switch it to the other id below.
        assertEquals(2131165460, shadowOf(icon.drawable).createdFromResId)

        activity.binding!!.imageView8.performClick()
        waitFor("uncollect") { !server.favourites(token).contains(2) && !activity.binding!!.characterDetail!!.is_collect }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the rebind waits for a frame
        assertEquals(2131165459, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun translateShowsTheTranslatedIntroAndAFailureShowsItsToast() {
        val activity = detail(3)
        val intro = activity.binding!!.characterDetail!!.intro
        activity.binding!!.imageView2.performClick()
        // Translation counts as shown once the intro text changes, and the new text must end with
        // the original intro.
        waitFor("translation") { activity.binding!!.textView1.text.toString() != intro }
        assertTrue(activity.binding!!.textView1.text.toString().endsWith(intro))
        assertTrue(activity.translated)

        val other = detail(4)
        // Stopping the server makes the second translation fail, so the intro must stay as it is
        // and translated must stay false.
        server.stop()
        other.binding!!.imageView2.performClick()
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == other.getString(R.string.translate_error) }
        assertEquals(other.binding!!.characterDetail!!.intro, other.binding!!.textView1.text.toString())
        assertFalse(other.translated)
    }

    @Test
    fun unlockingACardWithEnoughCoinsUnlocksItAndWithTooFewOpensTheShop() {
        val activity = cards(1)
        val before = server.balance(token)
        // Chooses a locked card the current balance can pay for; with a balance of 50, a card
        // costing between 1 and 50 coins.
        val card = activity.cardList.first { !it.unlock && it.coin in 1..before }
        activity.currentImage = card
        // The unlock task is invoked directly, without a tap.
        CardUnlockTask(activity, 0).invoke()
        waitFor("unlock") { card.unlock }
        assertEquals(before - card.coin, server.balance(token))
        // App.coins must drop by the same amount as the server balance.
        assertEquals(before - card.coin, App.coins.value)
        // An unlocked card has a url to show.
        assertTrue(card.url.isNotEmpty())

        // A locked card dearer than the balance left after the first unlock.
        val dear: ImageBean = activity.cardList.first { !it.unlock && it.coin > server.balance(token) }
        activity.currentImage = dear
        CardUnlockTask(activity, 0).invoke()
        // With too few coins the shop is started for a result with request code 2048, the card
        // stays locked and the server balance is untouched.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShopActivity::class.java.name, started.intent.component!!.className)
        assertEquals(2048, started.requestCode)
        assertFalse(dear.unlock)
        assertEquals(before - card.coin, server.balance(token))
    }

    @Test
    fun downloadWritesTheFile() {
        val activity = cards(5)
        // Only an unlocked card has a url to download from.
        val card = activity.cardList.first { it.unlock }
        CoverDownloadTask(activity, card.url, card.id).invoke()
        // Success is reported through the view model message, whose text after the prefix is the
        // path of the saved file.
        waitFor("download") { activity.viewModel!!.message.value?.startsWith("Image download success:") == true }
        val file = File(activity.viewModel!!.message.value!!.removePrefix("Image download success:"))
        // Fetches the same url directly, so the saved file must match the served bytes exactly.
        val served = OkHttpClient().newCall(Request.Builder().url(card.url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(served, file.readBytes())
        // The file name is built from role id 5 and the card id.
        assertEquals("cover_5_${card.id}.png", file.name)
    }
}
