/*
 * Drives the user's account screen: initView wires the clickable views to one onClick dispatcher
 * and shows or hides sections depending on App.userInfo.env, the unread message count, a
 * ForeverStore expiry check and whether a VIP sku id is set. Data arrives through LiveData
 * observers and two EventBus subscriptions, which write App.userInfo, the global user info and the
 * coin count into the binding. onClick routes each view to an activity launch, a Custom Tab, an
 * email chooser, a clipboard copy or a popup dialog. Avatar capture goes from the permission
 * callbacks to launchSelectPicture and then cameraLauncher, whose result uri is handed to the view
 * model for upload. The EventBus registration made in initView is undone in onDestroyView, which
 * also drops the kept profile dialog.
 */
package com.solranor.aichat.view.fragments

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import com.blankj.utilcode.util.ClipboardUtils
import androidx.core.content.ContextCompat
import com.solranor.aichat.ToastSlot
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.events.RateEvent
import com.solranor.aichat.events.UpdateUserInfoEvent
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.utils.TakePictureContract
import com.solranor.aichat.view.ChatSettingActivity
import com.solranor.aichat.view.ChatsReportActivity
import com.solranor.aichat.view.CheckInActivity
import com.solranor.aichat.view.MyProfileActivity
import com.solranor.aichat.view.OnSaleActivity
import com.solranor.aichat.view.ShopActivity
import com.solranor.aichat.view.SystemNotificationActivity
import com.solranor.aichat.view.dialog.RateUsDialog
import com.solranor.aichat.view.dialog.UpdateUserInfoDialog
import com.solranor.aichat.viewmodel.MainViewModel
import app.databinding.UserInfoBinding
import app.billing.ContextActionRunner
import app.datastore.ForeverStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import com.lxj.xpopup.core.PopupInfo
import java.util.ArrayList

/**
 * Serves as the click listener for its own views and as the EasyPermissions callback target, so
 * permission results come back into onPermissionsGranted on this same instance.
 */
class MineFragment : BaseFragment<MainViewModel, UserInfoBinding>(), View.OnClickListener,
    PermissionCallbacks {

    /**
     * Kept across clicks so the profile dialog is reused; onDestroyView sets it back to null, so a
     * new view builds a fresh dialog whose callbacks use the new binding.
     */
    var updateUserInfoDialog: UpdateUserInfoDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    var pendingText = ""

    /**
     * Matched in the EasyPermissions callbacks; only a grant that carries this code opens the
     * camera.
     */
    val storagePermissionRequestCode = 1

    override fun initView() {
        // Registering first lets the two @Subscribe handlers receive events while the view exists;
        // EventBus throws if the same object registers twice, so this relies on the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
        binding.notificationIcon.setOnClickListener(this)
        binding.imageView1.setOnClickListener(this)
        binding.textView3.setOnClickListener(this)
        binding.button1.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.linearLayout1.setOnClickListener(this)
        binding.linearLayout5.setOnClickListener(this)
        binding.linearLayout6.setOnClickListener(this)
        binding.chatsReportLayout.setOnClickListener(this)
        // With env 0 the row gets a listener that opens the email chooser; for any other env the
        // row and imageView3 are hidden and get no listener.
        if (App.userInfo.env == 0) {
            binding.linearLayout2.setOnClickListener(this)
        }else{
            binding.run {
                linearLayout2.visibility = View.GONE
                imageView3.visibility = View.GONE
            }
        }
        binding.linearLayout7.setOnClickListener(this)
        binding.rootLayout2.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)
        // The badge appears only for a non-zero count, and counts above 99 are clamped, so 150
        // shows as 99 while 42 shows as 42.
        if(App.userInfo.message_num != 0) {
            binding.run {
                textView6.visibility = View.VISIBLE
                if(App.userInfo.message_num>99){
                    textView6.text = "99"
                }else{
                    textView6.text = App.userInfo.message_num.toString()
                }
            }
        }
        // Only env 1 reveals the contact-us entries, and within it the rate row appears only when
        // ForeverStore reports expiry and the sale banner only when a VIP sku id is present.
        if(App.userInfo.env == 1){
            binding.run {
                imageView2.visibility = View.VISIBLE
                imageView2.setOnClickListener(this@MineFragment)
                linearLayout4.visibility = View.VISIBLE
                linearLayout4.setOnClickListener(this@MineFragment)
                textView2.visibility = View.VISIBLE
                textView2.setOnClickListener(this@MineFragment)
                imageView5.visibility = View.VISIBLE
                if(ForeverStore.isForeverExpired()) {
                    linearLayout6.visibility = View.VISIBLE
                    imageView9.visibility = View.VISIBLE
                }
                if(!TextUtils.isEmpty(App.appInfo.vip.sku_id)){
                    rootLayout2.visibility = View.VISIBLE
                    // The sale banner takes room above rootLayout, so rootLayout's top margin is
                    // pushed down to 80 dp, converted to pixels for the screen density.
                    val layoutParams = rootLayout.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = DimensionUtils.dpToPx(80)
                    rootLayout.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * The user state, message and VIP observers all call bindUserInfo, so a change to any of them
     * rebinds App.userInfo; userInfoLive instead fills globalUserInfo, which the ID copy in
     * onClick reads.
     */
    override fun observeViewModel() {
        App.userState.observe(this) { bindUserInfo() }
        viewModel?.userInfoLive?.apply {
            observe(this@MineFragment) { binding.globalUserInfo = it }
        }
        viewModel?.messageLive?.apply {
            observe(this@MineFragment) { bindUserInfo() }
        }
        viewModel?.vipLive?.apply {
            observe(this@MineFragment) { bindUserInfo() }
        }
        viewModel?.refreshLive?.apply {
            observe(this@MineFragment) { }
        }
        // The coin balance, whenever the user's balance changes.
        App.coins.observe(this) { binding.gemNum.text = it.toString() }
    }

    override fun bindUserInfo(){
        binding.userInfo = App.userInfo
    }

    /**
     * Registered as a field initializer because the Activity Result API requires launchers to be
     * registered before the fragment starts; a null uri returns early, so nothing is uploaded.
     */
    @JvmField
    val cameraLauncher = registerForActivityResult(TakePictureContract()) { uri ->
        if (uri == null) return@registerForActivityResult
        viewModel?.uploadFile(requireContext(), uri)
    }

    // 创建ActivityResultContract，用于请求权限
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A granted permission goes straight to the camera launch; a refusal does nothing.
                launchSelectPicture()
            }
        }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == storagePermissionRequestCode) {

        }
    }

    /**
     * Reached through EasyPermissions.onRequestPermissionsResult below; grants for other request
     * codes are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, granted: MutableList<String>) {
        if (requestCode == storagePermissionRequestCode) {
            launchSelectPicture()
        }
    }

    /**
     * The name given to the contract joins the app name and the current time in milliseconds, so
     * an app named X at time 1234 gives X_picture_1234; a failing launch, such as when no activity
     * can handle the intent, is shown as a long toast instead of crashing.
     */
    private fun launchSelectPicture() {
        try{
            cameraLauncher.launch(
                getString(R.string.app_name) + "_picture_" + System.currentTimeMillis()
            )
        }catch (e:Exception){
            e.printStackTrace()
            showToast(e.message, Toast.LENGTH_LONG)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // EasyPermissions turns the raw result into the onPermissionsGranted or
        // onPermissionsDenied callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Compares the clicked view by identity against binding fields in a fixed order; the first
     * match wins, and a view without a branch is ignored.
     */
    override fun onClick(view: View) {
        if (view == binding.notificationIcon) {
            startActivity(Intent(context, SystemNotificationActivity::class.java))
            // The badge is hidden after the notification screen is requested; the coroutine posts
            // the change through the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                binding.textView6.visibility = View.GONE
            }
        } else if (view == binding.imageView2 || view == binding.linearLayout4 || view == binding.textView2) {
            // An empty contact_us value shows the loading_tips toast and returns before any tab is
            // built.
            if (TextUtils.isEmpty(App.appInfo.config.contact_us)) {
                showToast(resources.getString(R.string.loading_tips), Toast.LENGTH_SHORT)
                return
            }
            // With no context, as when the fragment is detached, nothing is opened.
            context?.let { ctx ->
                try {
                    // Toolbar color forced to be fully opaque
                    val toolbarColor = ContextCompat.getColor(ctx, R.color.black) or -0x1000000
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.apply {
                        setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(toolbarColor)
                                .build()
                        )
                    }.build()
                    customTabsIntent.run {
                        // Opens the configured URL in a Custom Tab; any exception from parsing or
                        // launching is caught and shown as a short toast.
                        launchUrl(
                            ctx,
                            Uri.parse(App.appInfo.config.contact_us)
                        )
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    showToast(e.message, Toast.LENGTH_SHORT)
                }

            }
        } else if (view == binding.button1 || view == binding.rootLayout2) {
            startActivity(Intent(context, OnSaleActivity::class.java))
        } else if (view == binding.imageView1) {
            val content = App.userInfo.nickname
            context?.let { ctx ->
                val existingDialog = updateUserInfoDialog
                // The dialog is built once for each view and kept, because isDestroyOnDismiss is
                // false. Later clicks only reload the current nickname and show it again.
                if (existingDialog == null) {
                    // The first callback toggles the dim overlay alphaView with the dialog's
                    // visibility, the second shows a loading dialog and uploads the given name and
                    // path, the third updates the nickname, and the trailing lambda refetches the
                    // global user info.
                    val dialog = UpdateUserInfoDialog(
                        ctx,
                        content,
                        { show ->
                            if(show){
                                binding.alphaView.visibility = View.VISIBLE
                            }else{
                                binding.alphaView.visibility = View.GONE
                            }
                        },
                        { name, path ->
                            showLoadingDialog(name)
                            viewModel?.uploadFile(name,path)
                        }, { name, path ->
                            viewModel?.updateNickname(name,path)
                        }) { getGlobalUserInfo {} }
                    updateUserInfoDialog = dialog
                    dialog.onCamera = { ContextActionRunner(ctx, this, 2).invoke() }
                    dialog.popupInfo = PopupInfo().apply {
                        isTouchThrough = true
                        hasNavigationBar = true
                        hasShadowBg = true
                        atView = null
                        popupAnimation = null
                        customAnimator = null
                        // isDestroyOnDismiss set to false is what lets the same dialog instance be
                        // shown again on later clicks.
                        isDestroyOnDismiss = false
                        autoDismiss = true
                    }
                    dialog.show()
                } else {
                    // Reuse path: the kept dialog was built with an older nickname, so the current
                    // one is loaded before it is shown again.
                    existingDialog.loadNickname(content)
                    updateUserInfoDialog?.show()
                }
            }
        } else if (view == binding.textView3) {
            showToast(getString(R.string.copy_tips), Toast.LENGTH_SHORT)
            // The id comes from globalUserInfo, filled by the userInfoLive observer, not from
            // App.userInfo.
            ClipboardUtils.copyText(binding.globalUserInfo?.id.toString())
        } else if (view == binding.button2 || view == binding.rootLayout) {
            startActivity(Intent(context, ShopActivity::class.java))
        } else if (view == binding.linearLayout1) {
            startActivity(Intent(context, CheckInActivity::class.java))
        } else if (view == binding.linearLayout5) {
            startActivity(Intent(context, MyProfileActivity::class.java))
        } else if (view == binding.chatsReportLayout) {
            startActivity(Intent(context, ChatsReportActivity::class.java))
        } else if (view == binding.linearLayout2) {
            // Repeats the env check from initView, where only env 0 attaches a listener to this
            // row.
            if (App.userInfo.env == 0) {
                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "plain/text"
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us_title))
                    // EXTRA_EMAIL takes an array of addresses, so the single configured address is
                    // wrapped in one.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(App.appInfo.config.contact_us_email))
                    putExtra(Intent.EXTRA_TEXT, "")
                }
                // The chooser lets the user pick the mail client instead of going to a default
                // one.
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        getString(R.string.check_email_client)
                    )
                )
            }
        } else if (view == binding.linearLayout7) {
            startActivity(Intent(context, ChatSettingActivity::class.java))
        } else if (view == binding.linearLayout6) {
            context?.let {
                // A new RateUsDialog is built for each click and, with isDestroyOnDismiss set, is
                // destroyed when it closes rather than kept like the profile dialog.
                val options = PopupInfo().apply {
                    this.hasShadowBg = true
                    atView = null
                    popupAnimation = null
                    customAnimator = null
                    autoDismiss = false
                    isTouchThrough = false
                    hasNavigationBar = false
                    isDestroyOnDismiss = true
                }
                RateUsDialog(it) { b ->
                    if (b) {
                        // A positive result hides the rate row and its marker, the same effect as
                        // a RateEvent with isRate set.
                        binding.linearLayout6.visibility = View.GONE
                        binding.imageView9.visibility = View.GONE
                    }
                }.apply {
                    popupInfo = options
                    show()
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the binding can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(updateUserInfoEvent: UpdateUserInfoEvent) {
        binding.userInfo = App.userInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRate(rateEvent: RateEvent){
        // Only a RateEvent with isRate set hides the rate row; other events leave it as it is.
        if(rateEvent.isRate){
            binding.linearLayout6.visibility = View.GONE
            binding.imageView9.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The dialog holds callbacks that write to the old binding, so it is dismissed and
        // released here, and unregistering stops events from reaching a view that is gone and
        // allows the next initView to register again.
        super.onDestroyView()
        updateUserInfoDialog?.dismiss() // 确保在Fragment销毁时，如果Popup还在显示，则关闭它
        updateUserInfoDialog = null // 解除引用
        EventBus.getDefault().unregister(this)
    }

    // Replaces the currently shown toast with a new one
    private fun showToast(message: String?, duration: Int) {
        // Uses the application context from AppContextHolder, so it works even while the fragment
        // is detached; the toast is stored in the shared ToastSlot so the next call, from this or
        // any other screen using the slot, can cancel it.
        val app = AppContextHolder.app
        ToastSlot.current?.cancel()
        ToastSlot.current = Toast(app)
        ToastSlot.current = Toast.makeText(app, message, duration)
        ToastSlot.current!!.setText(message)
        ToastSlot.current!!.show()
    }

    /** The photo to upload as the avatar (read when the profile is saved). */
    @JvmField
    var avatarPath: String? = null
}
