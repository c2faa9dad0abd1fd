/*
 * Drives the shop, on-sale, records and check-in activities under Robolectric against a
 * BackendServer that is started on a free port before each test and stopped after it. Each test
 * builds its activity and then polls with TestBackend.waitFor until the asynchronous answers reach
 * the views. It then checks the screen against what the server reports for the same token, such as
 * the balance or the record types. App.userInfo and App.globalConfig are shared singletons that
 * signIn fills, so the tests read balances and configuration from them just as the screens do.
 */
package com.solranor.aichat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solranor.aichat.base.App
import com.solranor.aichat.view.AllRecordsActivity
import com.solranor.aichat.view.CheckInActivity
import com.solranor.aichat.view.OnSaleActivity
import com.solranor.aichat.view.ShopActivity
import app.datastore.AdWatchStore
import com.solranor.aichat.model.SignItemBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import payments.BillingManager
import stub.backend.BackendServer

/**
 * The shop, on-sale, records and check-in screens
 * against the in-process backend; Play Billing answers "unavailable" under Robolectric, ads never load.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCheckInTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun start() {
        // Port 0 lets the server pick any free port, and signIn reads it back through port() to
        // build ApiClient.backendUrl.
        server = BackendServer.start(0)
        // The guest token is the key the server uses for balances and records. By the time a test
        // starts, App.userInfo holds this token and the loaded user.
        token = TestBackend.signIn(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * A list that has no adapter yet counts as 0 rows, so waitFor keeps polling instead of
     * throwing on null.
     */
    private fun itemCount(list: RecyclerView?) = list?.adapter?.itemCount ?: 0

    @Test
    fun shopListsTheBackendsPackages() {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        // After rows appear, the adapter must hold the very list the view model received, not
        // merely a list of the same size.
        TestBackend.waitFor("packages") { itemCount(shop.binding!!.shopRecyclerView) > 0 }
        assertEquals(shop.viewModel!!.packagesData.value!!.list, shop.chatsShopAdapter.items)
    }

    @Test
    fun buyingWithBillingUnavailableShowsTheFailureAndCreditsNothing() {
        val before = server.balance(token)
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        // selectedPackage is only non-null once the packages have loaded. Clicking purchase before
        // then would leave nothing to buy.
        TestBackend.waitFor("packages") { shop.selectedPackage != null }
        shop.binding!!.purchaseButton.performClick()
        // Billing is unavailable under Robolectric, so the click must end in the toast with this
        // string resource id. After it, both the server balance and the local balance must be
        // unchanged.
        TestBackend.waitFor("billing failure") { ShadowToast.getTextOfLatestToast() == shop.getString(2131820732) }
        assertEquals(before, server.balance(token))
        assertEquals(before, App.userInfo.balance)
    }

    @Test
    fun aReportedPurchaseIsVerifiedRaisesTheBalanceAndShowsInTheRecords() {
        val before = server.balance(token)
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        TestBackend.waitFor("packages") { shop.selectedPackage != null }
        val pack = shop.selectedPackage!!
        shop.binding!!.purchaseButton.performClick()
        // Any toast means the billing attempt has answered, so the purchase reported next cannot
        // race the click.
        TestBackend.waitFor("billing answer") { ShadowToast.getTextOfLatestToast() != null }
        // Play reports a purchase of the picked package: the test is Play here, so it also tells the backend.
        BackendServer.registerPurchase("test-token-1", pack.sku_id)
        // productId comes from the picked package and purchaseToken matches the one just
        // registered with the server, so the backend can match the report to a known purchase.
        BillingManager.reportPurchaseForTest("""{"orderId":"GPA.test-1","packageName":"com.solranor.aichat","productId":"${pack.sku_id}",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"test-token-1","quantity":1,"acknowledged":false}""", "test-signature")
        // Worked case: a balance of 30 before and a package of 100 coins means both App and the
        // server must reach 130.
        TestBackend.waitFor("verified purchase") { App.userInfo.balance == before + pack.coin }
        assertEquals(before + pack.coin, server.balance(token))
        // The user is reloaded after the purchase: the first-purchase offer is gone.
        TestBackend.waitFor("user reloaded") { !App.userInfo.show_first_discount }
        val records = Robolectric.buildActivity(AllRecordsActivity::class.java).setup().get()
        // The records screen must show as many rows as the server holds. After the welcome gift
        // and this purchase that is at least 2.
        TestBackend.waitFor("records") { itemCount(records.binding!!.recyclerView) == server.recordTypes(token).size }
        assertTrue(server.recordTypes(token).size >= 2)
    }

    @Test
    fun recordsShowTheBackendsRowsAndTheEmptyStateWhenNoneCome() {
        // A new user's only row is the welcome gift the backend credits at registration.
        val records = Robolectric.buildActivity(AllRecordsActivity::class.java).setup().get()
        // Exactly one row, the registration credit.
        TestBackend.waitFor("records") { itemCount(records.binding!!.recyclerView) == 1 }
        // With the server stopped, the records request of the next activity fails, which drives
        // the empty-state path.
        server.stop()
        val empty = Robolectric.buildActivity(AllRecordsActivity::class.java).setup().get()
        // UiResultHandler kind 1 puts the empty layout (2131427392) in place of the rows.
        TestBackend.waitFor("empty state") { empty.allRecordsAdapter.items.isEmpty() && empty.allRecordsAdapter.emptyView != null }
        // Restarted only so that stop() in @After has a live server; no request in this test uses
        // it.
        server = BackendServer.start(0)
    }

    @Test
    fun onSaleShowsTheOffer() {
        val sale = Robolectric.buildActivity(OnSaleActivity::class.java).setup().get()
        // The offer values come from the global configuration that signIn loaded. new_price is
        // divided by 100 for display, so 499 must appear as $4.99.
        val vip = App.globalConfig!!.vip
        assertTrue(sale.binding!!.coinText.text.toString().contains(vip.coin.toString()))
        assertTrue(sale.binding!!.priceText.text.toString().contains("$" + vip.new_price / 100.0f))
        assertTrue(sale.binding!!.buyButton.isEnabled)
    }

    @Test
    fun theCheckInCalendarShowsTheUsersDays() {
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        // Seven day tags appear once the user's check-in days have arrived.
        TestBackend.waitFor("days") { itemCount(checkIn.binding!!.tagList) == 7 }
    }

    @Test
    fun claimingTodayRaisesTheBalanceAndMarksTheDay() {
        val before = server.balance(token)
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        TestBackend.waitFor("days") { itemCount(checkIn.binding!!.tagList) == 7 }
        // followButton claims today's reward.
        checkIn.binding!!.followButton.performClick()
        TestBackend.waitFor("claim") { App.userInfo.balance > before }
        // The local balance must equal the server's after the claim, not merely be higher than
        // before.
        assertEquals(server.balance(token), App.userInfo.balance)
        TestBackend.waitFor("signed day") {
            // The days sit in whichever of the two adapters the activity created, and at least one
            // of them must now be marked signed.
            val adapter = checkIn.listAdapter ?: checkIn.gridAdapter
            adapter.items.any { (it as SignItemBean).signed }
        }
    }

    @Test
    fun claimingAgainIsRefusedWithItsMessage() {
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        TestBackend.waitFor("days") { itemCount(checkIn.binding!!.tagList) == 7 }
        checkIn.binding!!.followButton.performClick()
        // The reward toast starts with "+", which shows the first claim has finished before the
        // second click.
        TestBackend.waitFor("first claim") { ShadowToast.getTextOfLatestToast()?.startsWith("+") == true }
        val balance = server.balance(token)
        checkIn.binding!!.followButton.performClick()
        // A second claim on the same day gets the refusal string and must leave the server balance
        // as it was.
        TestBackend.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == checkIn.getString(2131820692) }
        assertEquals(balance, server.balance(token))
    }

    @Test
    fun theAdRewardIsRefusedPastTheDailyCap() {
        // The daily cap on ad-rewarded claims, read from the global configuration.
        val max = App.globalConfig!!.config.sign_watch_ad_max
        // Storing the cap as today's watch count makes the next tap hit the limit straight away.
        AdWatchStore.saveIntValue(max, "data_store_key_today_watch_sign_ad")
        val before = server.balance(token)
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        // The refusal happens before any request: the toast is read immediately without waitFor,
        // rootLayout stays visible and the server balance does not move.
        checkIn.binding!!.rootLayout.performClick()
        assertEquals(checkIn.getString(2131820788), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, checkIn.binding!!.rootLayout.visibility)
        assertEquals(before, server.balance(token))
    }
}
