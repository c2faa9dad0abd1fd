/*
 * Robolectric tests for the app's preference stores. The first checks that a saved token is read
 * back from the store when the in-memory copy is empty, and is then cached in App.userInfo. The
 * second checks that the sign ad counter rises to the configured maximum and stays there. Each
 * step waits through waitUntil before reading.
 */
package app.datastore

import com.solranor.aichat.base.App
import com.solranor.aichat.model.Config
import com.solranor.aichat.model.GlobalConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoresTest {

    /** Writes are launched on Dispatchers.IO: poll the store until [done] holds, for at most 10 s. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails with the given name once the deadline has passed; it is checked before each 20
            // ms sleep, so a slow write ends the test instead of hanging it.
            assertTrue("$what not stored in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun savedTokenIsReadBackWhenNoneIsCached() {
        SystemPrefs.saveString("data_store_key_of_token", "t-42")
        waitUntil("token") { SystemPrefs.loadString("data_store_key_of_token") == "t-42" }
        // Clearing the cached token makes loadToken go to the store, so the two asserts cover both
        // the read and the cache refill.
        App.userInfo.token = ""
        assertEquals("t-42", SystemPrefs.loadToken())
        assertEquals("t-42", App.userInfo.token)
    }

    @Test
    fun signAdCountStopsAtTheConfiguredMaximum() {
        // A maximum of 2 keeps the loop short: counts 1 and 2 are stored, and the third call must
        // not make 3.
        App.globalConfig = GlobalConfigBean(config = Config(sign_watch_ad_max = 2))
        val key = "data_store_key_today_watch_sign_ad"
        assertEquals(0, AdWatchStore.loadIntValue(key))
        for (count in 1..2) {
            AdWatchStore.countAdWatch("sign_ad")
            waitUntil("count $count") { AdWatchStore.loadIntValue(key) == count }
        }
        // There is nothing to poll for here, since the expected value stays at 2.
        AdWatchStore.countAdWatch("sign_ad")
        // A later write to the same store has landed, and the count is still at the maximum.
        val other = "data_store_key_today_watch_buy_ad"
        AdWatchStore.saveIntValue(5, other)
        waitUntil("other count") { AdWatchStore.loadIntValue(other) == 5 }
        assertEquals(2, AdWatchStore.loadIntValue(key))
    }
}
