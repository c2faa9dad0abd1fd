/*
 * Runs the four-tab main screen. initViews checks notification permission, resets the daily ad
 * counters when the day changes, connects billing, wires the tab clicks and may add a floating
 * discount button. initData shows the default tab, starts MainRequest and may show the VIP and
 * first-purchase dialogs. switchTab hides the old tab's fragment and shows or adds the new one in
 * a single transaction. EventBus events, registered in initViews and unregistered in onDestroy,
 * switch tabs, remove the floating button or refresh data. The discount pulse animation is built
 * in onResume, paused in onStop and cancelled in onDestroy.
 */
package com.solranor.aichat.view

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.rewarded.RewardedAd
import appcontext.AppContextHolder
import payments.BillingManager
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import com.blankj.utilcode.util.TimeUtils
import com.solranor.aichat.ToastSlot
import com.lxj.xpopup.core.BasePopupView
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseActivity
import com.solranor.aichat.events.CancelFirstPurchaseEvent
import com.solranor.aichat.events.PopularEvent
import com.solranor.aichat.events.SwitchBottomNavigationEvent
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.view.dialog.FirstPurchaseDialog
import com.solranor.aichat.view.dialog.NotificationPermissionDialog
import com.solranor.aichat.view.dialog.VipBeComeDialog
import com.solranor.aichat.view.fragments.ChatsFragment
import com.solranor.aichat.view.fragments.ExploreFragment
import com.solranor.aichat.view.fragments.FavoriteFragment
import com.solranor.aichat.view.fragments.MineFragment
import com.solranor.aichat.viewmodel.MainViewModel
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxGravity
import app.databinding.ActivityMainBinding
import app.datastore.AdWatchStore
import datastore.StoredValueReader
import kotlinx.coroutines.Dispatchers
import app.callbacks.FloatingControl
import floating.FloatingXConfigBuilder
import listeners.BackPressCallback
import listeners.BillingLambda
import listeners.BillingSetup
import listeners.FloatingDiscountListener
import listeners.MainObserver
import app.billing.ObserverWrapper
import listeners.PurchaseCallback
import app.billing.RestartAnimatorListener
import app.billing.ToastLambda
import androidx.core.app.NotificationManagerCompat
import pub.devrel.easypermissions.EasyPermissions
import com.lxj.xpopup.core.PopupInfo
import request.MainRequest
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), View.OnClickListener, PermissionCallbacks {
    /**
     * Each tab fragment is created the first time its tab is selected and then kept, only hidden
     * and shown afterwards; null means that tab has never been opened.
     */
    private var mExploreFragment: ExploreFragment? = null
    private var mFavoriteFragment: FavoriteFragment? = null
    private var mChatsFragment: ChatsFragment? = null
    private var mMineFragment: MineFragment? = null
    /**
     * Replaced by a fresh transaction on every switchTab call that changes the tab.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    private var fragmentManager: FragmentManager? = null

    var rewardedAd: RewardedAd? = null
    private var floatingView: FloatingControl? = null
    /**
     * Built once, on the first onResume that has a floating view; paused in onStop, resumed in
     * onResume, cancelled and cleared in onDestroy.
     */
    private var discountAnimatorSet: AnimatorSet? = null
    var lastTimestamp: Long = 0
    val counter = AtomicInteger(0)

    /**
     * Tab indexes shared by switchTab and onClick; index 0 is DEFAULT_TAB_INDEX in the companion
     * object.
     */
    private val TAB_FAVORITE = 1
    private val TAB_CHATS = 2
    private val TAB_MINE = 3
    /**
     * -1 matches no tab, so the first switchTab call hides nothing and is never skipped by the
     * same-index check.
     */
    private var mCurrTabIndex = -1

    /**
     * Request code handed to EasyPermissions and matched again in onPermissionsGranted and
     * onPermissionsDenied.
     */
    private val REQUEST_NOTIFICATION_PERMISSION = 2

    @LayoutRes
    override fun getLayoutId() = R.layout.activity_main

    /**
     * Each LiveData gets its own MainObserver with a distinct index from 0 to 6, each wrapped in
     * an ObserverWrapper with the same first argument; popularState uses the shared ToastLambda
     * instance instead. All are tied to this activity's lifecycle.
     */
    override fun observeViewModel() {
        viewModel?.loginState?.observe(this, ObserverWrapper(7, MainObserver(this, 0)))
        viewModel?.balanceState?.observe(this, ObserverWrapper(7, MainObserver(this, 1)))
        viewModel?.adState?.observe(this, ObserverWrapper(7, MainObserver(this, 2)))
        viewModel?.chatState?.observe(this, ObserverWrapper(7, MainObserver(this, 3)))
        viewModel?.favoriteState?.observe(this, ObserverWrapper(7, MainObserver(this, 4)))
        viewModel?.mineState?.observe(this, ObserverWrapper(7, MainObserver(this, 5)))
        viewModel?.vipState?.observe(this, ObserverWrapper(7, MainObserver(this, 6)))
        viewModel?.popularState?.observe(this, ObserverWrapper(7, ToastLambda.INSTANCE))
    }

    override fun initViews() {
        initStatusBar()

        // The @Subscribe methods below receive events only between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        val sdkInt = Build.VERSION.SDK_INT
        // From Android 13 notifications need the runtime POST_NOTIFICATIONS permission; the result
        // returns through onRequestPermissionsResult, and a denial shows the explanation dialog.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (!EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.you_can_not_see_notify),
                    REQUEST_NOTIFICATION_PERMISSION,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        } else {
            // Before Android 13 there is no runtime permission to ask for, so the code only checks
            // whether notifications are enabled and shows the dialog if they are not.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // 判断通知是否启用，NotificationManager.areNotificationsEnabled 需要 API 24
            if (sdkInt >= Build.VERSION_CODES.N) {
                val isEnabled = notificationManager.areNotificationsEnabled()
                if (!isEnabled) {
                    showNotificationPermissionDialog()
                }
            } else {
                // Below API 24 the check goes through NotificationManagerCompat instead.
                val isEnabled = NotificationManagerCompat.from(AppContextHolder.app).areNotificationsEnabled()
                if (!isEnabled) {
                    showNotificationPermissionDialog()
                }
            }
        }

        val time = System.currentTimeMillis()
        // Formats the current local day as year/month/day, so any two times on the same day give
        // equal strings.
        val todayStr = TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(Date(time))

        // First login of the day resets the daily ad watch counters
        val date = runBlocking(block = StoredValueReader("data_store_key_of_user_last_login_date")) as String?
        if (todayStr != date) {
            // Runs when the stored date differs from today, including when none was stored yet
            // (null); both daily counters go back to 0.
            AdWatchStore.saveString("data_store_key_of_user_last_login_date", todayStr)
            AdWatchStore.saveIntValue(0, "data_store_key_today_watch_sign_ad")
            AdWatchStore.saveIntValue(0, "data_store_key_today_watch_buy_ad")
        }

        // The connection opened here is ended in onDestroy, which also clears BillingManager's
        // client and listener.
        BillingManager.connect(BillingLambda(this, 0))

        // All four tab panels share this activity's onClick.
        binding?.panelA?.setOnClickListener(this)
        binding?.panelC?.setOnClickListener(this)
        binding?.panelB?.setOnClickListener(this)
        binding?.topBar?.setOnClickListener(this)

        // The floating discount button appears only when the user's flag is set and the discount
        // has a non-empty sku_id; a CancelFirstPurchaseEvent removes it.
        if (App.userInfo.show_first_discount && !TextUtils.isEmpty(App.appInfo.discount.sku_id)) {
            val builder = FloatingXConfigBuilder()
            builder.layoutId = R.layout.view_pension_item
            builder.gravity = FxGravity.RIGHT_OR_BOTTOM
            builder.offsetX = DimensionUtils.dpToPx(-60)
            // abs keeps the vertical offset non-negative whatever dpToPx() returns.
            builder.offsetY = abs(DimensionUtils.dpToPx(10).toFloat())
            builder.adsorbDirection = FxAdsorbDirection.RIGHT

            // Kept in floatingView so onClick can show it on the default tab and hide it on the
            // others.
            floatingView = builder.build().toControl(this)
            floatingView?.setClickListener(FloatingDiscountListener(this, 2))
            floatingView?.show()
        }
    }

    override fun initData() {
        // Must be set before switchTab; otherwise beginTransaction yields null through the safe
        // calls and no fragment is added.
        fragmentManager = supportFragmentManager
        // Since mCurrTabIndex starts at -1, this call always adds ExploreFragment.
        switchTab(DEFAULT_TAB_INDEX)
        viewModel?.let { model ->
            model.viewModelScope.launch(Dispatchers.IO, block = MainRequest(model))
        }

        // The VIP dialog shows only when env is 1, the user is not VIP and the VIP sku_id is
        // non-empty.
        if (App.userInfo.env == 1 && !App.userInfo.is_vip && !TextUtils.isEmpty(App.appInfo.vip.sku_id)) {
            // The dialog closes on an outside touch and is destroyed on dismissal, so each show
            // builds a new view.
            val options = PopupInfo()
            options.autoDismiss = true
            options.hasShadowBg = true
            options.isDarkTheme = true
            options.touchPoint = null
            options.atView = null
                options.isDismissOnTouchOutside = true
            options.isDestroyOnDismiss = true
            val popupView: BasePopupView = VipBeComeDialog(this, PurchaseCallback(this, 6))
            popupView.popupInfo = options
            popupView.show()
        }

        // Passing true makes the guard in showFirstPurchaseDialog return for any user whose is_vip
        // is false.
        showFirstPurchaseDialog(true)

        // This scope is created here and is not tied to the activity or view model lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = BillingSetup(this))

        // Back presses are routed to BackPressCallback.
        onBackPressedDispatcher.addCallback(BackPressCallback(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The pulse scales the floating image 1 → 0.8 → 1 on both axes over 2000 ms; it is built
        // only once, and later resumes only continue a paused set.
        if (App.userInfo.show_first_discount) {
            val floating = floatingView
            if (floating != null) {
                val animatorSet = discountAnimatorSet
                if (animatorSet == null) {
                    val image = floating.view?.findViewById<AppCompatImageView>(R.id.imageView)
                    val scaleDownX = ObjectAnimator.ofFloat(image, "scaleX", 1f, 0.8f, 1f)
                    val scaleDownY = ObjectAnimator.ofFloat(image, "scaleY", 1f, 0.8f, 1f)

                    val set = AnimatorSet()
                    set.duration = 2000L
                    set.play(scaleDownX).with(scaleDownY)
                    set.addListener(RestartAnimatorListener(set, 1))
                    set.start()
                    discountAnimatorSet = set
                } else if (animatorSet.isPaused) {
                    discountAnimatorSet?.resume()
                }
            }
        }

        // The flag is cleared before refreshing, so a second onResume with no new request does not
        // refresh again.
        if (App.pendingRefresh) {
            App.pendingRefresh = false
            viewModel?.refresh(App.refreshType)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing only a running set leaves it in the paused state that onResume checks before
        // calling resume.
        if (App.userInfo.show_first_discount && floatingView != null) {
            if (discountAnimatorSet?.isRunning == true) { discountAnimatorSet?.pause() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels the pulse and drops the reference, so no animator keeps running on this
        // activity's views after it is destroyed.
        discountAnimatorSet?.cancel()
        discountAnimatorSet = null
        // BillingManager is a static holder that outlives this activity, so its client is
        // disconnected and both fields are cleared here.
        BillingManager.billingClient?.endConnection()
        BillingManager.billingClient = null
        BillingManager.listener = null
        // Cancels any toast still held in ToastSlot and clears the slot.
        ToastSlot.current?.cancel()
        ToastSlot.current = null
    }

    /**
     * MAIN thread mode runs switchTab on the UI thread even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchPage(switchBottomNavigationEvent: SwitchBottomNavigationEvent) {
        switchTab(switchBottomNavigationEvent.index)
    }

    /**
     * Setting floatingView to null makes onClick, onResume and onStop skip the floating button
     * from now on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFirstPurchase(cancelFirstPurchaseEvent: CancelFirstPurchaseEvent) {
        floatingView?.dismiss()
        floatingView = null
    }

    /**
     * Every PopularEvent calls refreshData, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePopularList(popularEvent: PopularEvent) {
        refreshData()
    }

    /**
     * panelA opens tab 0 and is the only tab that shows the floating button; panelC opens
     * favorites, panelB chats and topBar mine, and these three hide it.
     */
    override fun onClick(v: View?) {
        if (v == binding?.panelA) {
            floatingView?.show()
            switchTab(DEFAULT_TAB_INDEX)
        } else if (v == binding?.panelC) {
            floatingView?.hide()
            switchTab(TAB_FAVORITE)
        } else if (v == binding?.panelB) {
            floatingView?.hide()
            switchTab(TAB_CHATS)
        } else if (v == binding?.topBar) {
            floatingView?.hide()
            switchTab(TAB_MINE)
        }
    }

    /**
     * Example: going from tab 0 to TAB_CHATS greys imageView2 and textB and hides ExploreFragment,
     * then highlights imageView3 and textC and adds ChatsFragment the first time (later it is only
     * shown), commits, and sets mCurrTabIndex to 2. An index outside 0–3 hides the old tab, shows
     * nothing, and is still stored.
     */
    private fun switchTab(index: Int) {
        if (index == mCurrTabIndex) {
            return
        }

        val oldTabIndex = mCurrTabIndex
        fragmentTransaction = fragmentManager?.beginTransaction()

        // The old tab's icon and label are set to unselected and its fragment is hidden, if that
        // fragment exists.
        if (oldTabIndex == DEFAULT_TAB_INDEX) {
            binding?.imageView2?.setImageResource(R.drawable.tab_a_unselected)
            styleTabUnselected(binding?.textB)

            if (mExploreFragment != null) {
                fragmentTransaction?.hide(mExploreFragment!!)
            }
        } else if (oldTabIndex == TAB_FAVORITE) {
            binding?.imageView4?.setImageResource(R.drawable.tab_d_unselected)
            styleTabUnselected(binding?.textD)

            if (mFavoriteFragment != null) {
                fragmentTransaction?.hide(mFavoriteFragment!!)
            }
        } else if (oldTabIndex == TAB_CHATS) {
            binding?.imageView3?.setImageResource(R.drawable.tab_c_unselected)
            styleTabUnselected(binding?.textC)

            if (mChatsFragment != null) {
                fragmentTransaction?.hide(mChatsFragment!!)
            }
        } else if (oldTabIndex == TAB_MINE) {
            binding?.imageView1?.setImageResource(R.drawable.tab_b_unselected)
            styleTabUnselected(binding?.textA)

            if (mMineFragment != null) {
                fragmentTransaction?.hide(mMineFragment!!)
            }
        }

        // The new tab's icon and label are set to selected and its fragment is either added to
        // R.id.fragment or shown again.
        if (index == DEFAULT_TAB_INDEX) {
            binding?.imageView2?.setImageResource(R.drawable.tab_a_selected)
            styleTabSelected(binding?.textB)

            if (mExploreFragment == null) {
                mExploreFragment = ExploreFragment()
                fragmentTransaction?.add(R.id.fragment, mExploreFragment!!, null)
            } else {
                fragmentTransaction?.show(mExploreFragment!!)
            }
        } else if (index == TAB_FAVORITE) {
            binding?.imageView4?.setImageResource(R.drawable.tab_d_selected)
            styleTabSelected(binding?.textD)

            if (mFavoriteFragment == null) {
                mFavoriteFragment = FavoriteFragment()
                fragmentTransaction?.add(R.id.fragment, mFavoriteFragment!!, null)
            } else {
                fragmentTransaction?.show(mFavoriteFragment!!)
            }
        } else if (index == TAB_CHATS) {
            binding?.imageView3?.setImageResource(R.drawable.tab_c_selected)
            styleTabSelected(binding?.textC)

            if (mChatsFragment == null) {
                mChatsFragment = ChatsFragment()
                fragmentTransaction?.add(R.id.fragment, mChatsFragment!!, null)
            } else {
                fragmentTransaction?.show(mChatsFragment!!)
            }
        } else if (index == TAB_MINE) {
            binding?.imageView1?.setImageResource(R.drawable.tab_b_selected)
            styleTabSelected(binding?.textA)

            if (mMineFragment == null) {
                mMineFragment = MineFragment()
                fragmentTransaction?.add(R.id.fragment, mMineFragment!!, null)
            } else {
                fragmentTransaction?.show(mMineFragment!!)
            }
        }

        // Hide and show or add are committed together, so one tab fragment is visible after each
        // switch.
        fragmentTransaction?.commit()
        mCurrTabIndex = index
    }

    /**
     * A selected label is white on the tab_selected background; an unselected one uses
     * white_opacity_60 on tab_unselected.
     */
    private fun styleTabSelected(tabView: AppCompatTextView?) {
        tabView?.setTextColor(ContextCompat.getColor(this, R.color.white))
        tabView?.setBackgroundResource(R.drawable.tab_selected)
    }

    private fun styleTabUnselected(tabView: AppCompatTextView?) {
        tabView?.setTextColor(ContextCompat.getColor(this, R.color.white_opacity_60))
        tabView?.setBackgroundResource(R.drawable.tab_unselected)
    }

    /**
     * Returns without showing when the user's flag is off, when the argument is true and the user
     * is not VIP, or when the discount sku_id is empty.
     */
    private fun showFirstPurchaseDialog(showDiscountDialog: Boolean) {
        if (!App.userInfo.show_first_discount) {
            return
        }
        if (showDiscountDialog && !App.userInfo.is_vip) {
            return
        }
        if (TextUtils.isEmpty(App.appInfo.discount.sku_id)) {
            return
        }

        val options = PopupInfo()
        options.autoDismiss = true
        options.hasShadowBg = true
        options.isDarkTheme = true
        options.touchPoint = null
        options.atView = null
        options.isDismissOnTouchOutside = true
        options.isDestroyOnDismiss = true
        val popupView: BasePopupView = FirstPurchaseDialog(this, PurchaseCallback(this, 2))
        popupView.popupInfo = options
        popupView.show()
    }

    /**
     * Called when notifications are off below Android 13 and when the Android 13 permission is
     * denied.
     */
    private fun showNotificationPermissionDialog() {
        val options = PopupInfo()
        options.autoDismiss = true
        options.hasShadowBg = true
        options.isDarkTheme = true
        options.touchPoint = null
        options.atView = null
        options.isDestroyOnDismiss = true
        options.isDismissOnTouchOutside = true
        val popupView: BasePopupView = NotificationPermissionDialog(this, PurchaseCallback(this, 3))
        popupView.popupInfo = options
        popupView.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this activity as the PermissionCallbacks for the grant and deny methods below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
        }
    }

    /**
     * A denial of the notification request shows the explanation dialog again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            showNotificationPermissionDialog()
        }
    }

    /** The tabs call this once their view is set up: the status bar follows the tab shown. */
    fun refreshStatusBar() = initStatusBar()

    companion object {
        // Tab 0, the Explore tab, is shown on start and opened by panelA.
        const val DEFAULT_TAB_INDEX = 0

        /** Read by CallbackAdapter before it touches this screen; the value is not used. */
        @JvmField
        var state = 0
    }
}
