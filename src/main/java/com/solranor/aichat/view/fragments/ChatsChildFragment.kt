/*
 * Shows the chat list in a pull-to-refresh RecyclerView, a prompt to turn on notifications, and,
 * when App.userInfo.env is 1 and an ad page id is configured, a floating icon that pulses.
 * initView builds the adapter and its per-view click handlers, hides or shows the prompt views by
 * checking notification status, and creates the floating control. observeViewModel binds five
 * ViewModel LiveData streams, while loadData and onRefresh both launch the same
 * LoadChatListRequest on the IO dispatcher. Tapping a prompt view checks notification status again
 * and shows a toast, a permission request or a dialog. The pulse animator depends on floatingView
 * from initView: onResume creates or resumes it and onPause pauses it.
 */
package com.solranor.aichat.view.fragments

import app.chat.adapter.MultiItemAdapter
import com.google.android.gms.ads.rewarded.RewardedAd
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextHolder
import billing.AdContentCallback
import app.billing.ContextActionRunner
import billing.FloatingListener
import app.billing.ObserverWrapper
import app.billing.RestartAnimatorListener
import app.callbacks.CallbackAdapter
import app.callbacks.FloatingControl
import com.solranor.aichat.ToastHolder
import com.lxj.xpopup.core.BasePopupView
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.view.dialog.NotificationPermissionDialog
import com.solranor.aichat.viewmodel.ChatChildViewModel
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxGravity
import androidx.core.app.NotificationManagerCompat
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.databinding.FragmentChatsChildBinding
import floating.FloatingXConfigBuilder
import handlers.ChatItemClickHandler
import handlers.ChatObserver
import handlers.ChatStateObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import pub.devrel.easypermissions.EasyPermissions
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.api.request.LoadChatListRequest
import java.lang.ref.WeakReference
import kotlin.math.abs

class ChatsChildFragment : BaseFragment<ChatChildViewModel, FragmentChatsChildBinding>(), OnRefreshListener,
    PermissionCallbacks, View.OnClickListener {
    /**
     * Created in initView and null before it runs.
     */
    var adapter: MultiItemAdapter? = null
    /**
     * Set outside this file; showInterstitialAd shows nothing while it is null.
     */
    var interstitialAd: RewardedAd? = null
    /**
     * Non-null only when initView created the floating icon, so onResume and onPause leave the
     * animator alone otherwise.
     */
    var floatingView: FloatingControl? = null
    /**
     * Created once by onResume, then paused and resumed rather than rebuilt.
     */
    var pulseAnimator: AnimatorSet? = null
    var permissionPending: Boolean = false
    /**
     * The same code is passed to requestPermissions in onClick and matched in onPermissionsDenied;
     * if the two differ, a denial no longer opens the dialog.
     */
    val permissionRequestCode = 1

    /** Set once the chat ad's reward was earned (CallbackAdapter). */
    @JvmField
    var rewardEarned: Boolean = false

    override fun onResume() {
        super.onResume()
        // Because the test is "!= false", a showFloatingIcon that is null or not yet set still
        // allows the pulse; only an explicit false stops it.
        if (App.userInfo.env == 1 && floatingView != null && viewModel?.showFloatingIcon?.value != false) {
            if (pulseAnimator == null) {
                val iconView = floatingView?.view?.findViewById<AppCompatImageView>(R.id.iconView)
                // The keyframes 1.0 → 0.8 → 1.0 shrink the icon to 80% and bring it back, so each
                // run ends at normal size.
                val scaleX = ObjectAnimator.ofFloat(iconView, "scaleX", 1.0f, 0.8f, 1.0f)
                val scaleY = ObjectAnimator.ofFloat(iconView, "scaleY", 1.0f, 0.8f, 1.0f)

                pulseAnimator = AnimatorSet().apply {
                    duration = 2000
                    play(scaleX).with(scaleY)
                    addListener(RestartAnimatorListener(this, 3))
                    start()
                }
            } else if (pulseAnimator!!.isPaused) {
                pulseAnimator?.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unlike onResume, this does not check showFloatingIcon, so any running pulse is paused.
        if (App.userInfo.env == 1 && floatingView != null) {
            if (pulseAnimator != null && pulseAnimator!!.isRunning) {
                pulseAnimator?.pause()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chats_child
    }

    override fun initView() {
        if (activity != null) (activity as MainActivity).refreshStatusBar()
        adapter = MultiItemAdapter(3)
        adapter?.enableEmptyView()
        // Each item's child views get their own click handler, keyed by view id.
        adapter?.let {
            // Both blocks fill the same SparseArray, created with capacity 2 only when none
            // exists, so the mainView handler survives when likeBtn is added.
            val listeners = it.childClickListeners ?: SparseArray(2)
            listeners.put(R.id.mainView, ChatItemClickHandler(this, 0))
            it.childClickListeners = listeners
        }
        adapter?.let {
            val listeners = it.childClickListeners ?: SparseArray(2)
            listeners.put(R.id.likeBtn, ChatItemClickHandler(this, 1))
            it.childClickListeners = listeners
        }
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        // With load-more off, the list changes only through a full pull-to-refresh reload.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.emptyView.setOnClickListener(this)
        binding.iconView.setOnClickListener(this)
        // Any exception while checking counts as "not enabled", so the prompt views are shown.
        val openNotification: Boolean = try {
            // API 33+ needs the POST_NOTIFICATIONS runtime permission. API 24–32 asks
            // NotificationManager, and older versions use NotificationManagerCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                EasyPermissions.hasPermissions(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            } else {
                val notificationManager =
                    requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notificationManager.areNotificationsEnabled()
                } else {
                    NotificationManagerCompat.from(AppContextHolder.app).areNotificationsEnabled()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // emptyView and iconView are the only targets onClick reacts to, and they are shown only
        // while notifications are off.
        if (openNotification) {
            binding.emptyView.visibility = View.GONE
            binding.iconView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
            binding.iconView.visibility = View.VISIBLE
        }
        // TextUtils.isEmpty treats null as empty, so a missing config or ad_chat_page_id skips the
        // floating icon.
        if (App.userInfo.env == 1 && !TextUtils.isEmpty(App.globalConfig?.config?.ad_chat_page_id)) {
            val builder = FloatingXConfigBuilder()
            builder.layoutId = R.layout.home_floating_icon
            builder.gravity = FxGravity.RIGHT_OR_BOTTOM
            builder.offsetY = DimensionUtils.dpToPx(-60)
            // abs keeps the edge offset non-negative whatever sign dpToPx returns.
            builder.edgeOffset = abs(DimensionUtils.dpToPx(10).toFloat())
            builder.adsorbDirection = FxAdsorbDirection.RIGHT
            val config = builder.build()
            config.setTag("fragment")
            // Needs the fragment's root view, so initView must run after onCreateView; otherwise
            // this throws with the message below.
            val rootView = view as? ViewGroup
                ?: throw IllegalStateException("your root view is null, init call timing is after onCreateView()!")
            val floating = FloatingControl(config)
            floating.initialize()
            // A WeakReference does not keep the root view from being collected, so the floating
            // control does not hold the fragment's view alive.
            floating.getConfig().containerRef = WeakReference(rootView)
            floatingView = floating
            floating.setClickListener(FloatingListener(this, 5))
            // Shown only after the click listener is attached, so the first tap is already
            // handled.
            floatingView?.show()
        }
    }

    override fun observeViewModel() {
        // Each stream is observed with this fragment's lifecycle. ChatObserver takes a different
        // second argument per stream, so one class handles four sources.
        viewModel?.chatData?.observe(this, ObserverWrapper(12, ChatObserver(this, 0)))
        viewModel?.loadState?.observe(this, ObserverWrapper(12, ChatStateObserver.INSTANCE))
        viewModel?.collectResult?.observe(this, ObserverWrapper(12, ChatObserver(this, 1)))
        viewModel?.removeResult?.observe(this, ObserverWrapper(12, ChatObserver(this, 2)))
        viewModel?.showFloatingIcon?.observe(this, ObserverWrapper(12, ChatObserver(this, 3)))
    }

    override fun loadData() {
        viewModel?.let {
            // viewModelScope cancels the request when the ViewModel is cleared; the network work
            // runs on Dispatchers.IO.
            CoroutineLauncher.launch(it.viewModelScope, Dispatchers.IO, 0,
                LoadChatListRequest(it, null), 2)
        }
    }

    fun showInterstitialAd() {
        // The content callback is set before show so it is in place when the ad appears. Nothing
        // is shown if the ad is null or the fragment has no activity.
        interstitialAd?.setFullScreenContentCallback(AdContentCallback(this, 3))
        activity?.let {
            interstitialAd?.show(it,
                CallbackAdapter(this, 8))
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denials for any other request code are ignored.
        if (requestCode == permissionRequestCode) {
            showNotificationPermissionDialog()
        }
    }

    fun showNotificationPermissionDialog() {
        // Does nothing when the fragment is detached and has no context.
        context?.let {
            val options = PopupInfo()
            options.isDismissOnBackPressed = true
            options.isDismissOnTouchOutside = true
            options.autoDismiss = true
            options.atView = null
            // With no anchor view, watch view or touch point, the popup is not placed relative to
            // a view.
            options.watchView = null
            options.touchPoint = null
            options.hasShadowBg = true
            options.hasBlurBg = true
            val popupView: BasePopupView = NotificationPermissionDialog(it,
                ContextActionRunner(it, this, 1))
            popupView.popupInfo = options
            popupView.show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // A granted notification request needs no further handling here.
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Same request as loadData, so a pull reloads the whole list.
        viewModel?.let { CoroutineLauncher.launch(it.viewModelScope, Dispatchers.IO, 0, LoadChatListRequest(it, null), 2) }
    }

    override fun onClick(view: View?) {
        if (view === binding.emptyView || view === binding.iconView) {
            context?.let {
                when {
                    // The API 33 branch must come before the API 24 (N) branch, because a 33+
                    // device also meets the N condition and would skip the runtime permission.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        if (EasyPermissions.hasPermissions(it,
                                Manifest.permission.POST_NOTIFICATIONS)
                        ) {
                            val message = getString(R.string.notification_authorized)
                            val app = AppContextHolder.app
                            // Replace any toast still showing with the new one.
                            ToastHolder.currentToast?.cancel()
                            ToastHolder.currentToast = Toast(app)
                            val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
                            ToastHolder.currentToast = toast
                            toast.setText(message)
                            ToastHolder.currentToast!!.show()
                        } else {
                            // The result arrives in onRequestPermissionsResult, and a denial then
                            // reaches onPermissionsDenied, which opens the dialog.
                            EasyPermissions.requestPermissions(this,
                                getString(R.string.notification_permission_request),
                                permissionRequestCode,
                                Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        val notificationManager =
                            it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        if (notificationManager.areNotificationsEnabled()) {
                            val message = getString(R.string.notification_authorized)
                            val app = AppContextHolder.app
                            ToastHolder.currentToast?.cancel()
                            ToastHolder.currentToast = Toast(app)
                            val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
                            ToastHolder.currentToast = toast
                            toast.setText(message)
                            ToastHolder.currentToast!!.show()
                        } else {
                            // Below API 33 there is no runtime permission to request, so the
                            // dialog is shown instead.
                            showNotificationPermissionDialog()
                        }
                    }

                    else -> {
                        // Before API 24, NotificationManager has no areNotificationsEnabled, so
                        // the compat helper answers.
                        if (NotificationManagerCompat.from(AppContextHolder.app).areNotificationsEnabled()) {
                            val message = getString(R.string.notification_authorized)
                            val app = AppContextHolder.app
                            ToastHolder.currentToast?.cancel()
                            ToastHolder.currentToast = Toast(app)
                            val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
                            ToastHolder.currentToast = toast
                            toast.setText(message)
                            ToastHolder.currentToast!!.show()
                        } else {
                            showNotificationPermissionDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the raw result to EasyPermissions with this fragment as listener, so
        // onPermissionsGranted and onPermissionsDenied receive it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
