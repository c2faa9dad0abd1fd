/*
 * Runs the chat screen for one character: it takes the character from the launching intent, or
 * only its id, and asks the view model to load either the chat history or the character first.
 * Each server call is a task launched on the IO dispatcher in the view model's scope, and its
 * result comes back through the LiveData observers registered in initObserver. Paging state
 * (pageNumber, pageSize, refreshType) is shared by onLoadMore, the reset event and
 * onChatListHandled. A first-purchase discount button floats over the screen when the user
 * qualifies, and it pulses only between onResume and onStop. The EventBus registration made in
 * initView and the shared billing client are both released in onDestroy.
 */
package com.solranor.aichat.view

import app.chat.adapter.ChatAdapter
import app.databinding.ActivityChatsBinding
import app.datastore.AdWatchStore
import app.datastore.StringLoader
import payments.BillingManager
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.billing.ChatsCallback
import app.billing.ChatsActionLambda
import app.billing.ObserverWrapper
import app.billing.RestartAnimatorListener
import app.billing.ChatsInputLambda
import app.billing.ToastLambda
import app.billing.ChatListBoundaryDecider
import app.api.request.CancelCollectTask
import app.api.request.CharacterLoader
import app.api.request.CollectTask
import app.api.request.EnableChatTask
import app.api.request.LoadChatsTask
import app.api.request.LoadProductsTask
import app.api.request.ResetChatTask
import floating.FloatingXConfigBuilder
import appcontext.AppContextHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.callbacks.CallbackAdapter
import app.callbacks.FloatingControl
import com.bumptech.glide.Glide
import com.solranor.aichat.ToastSlot
import com.lxj.xpopup.core.BasePopupView
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseActivity
import com.solranor.aichat.events.RestartChatEvent
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.Chat
import com.solranor.aichat.model.ImageBean
import com.solranor.aichat.model.RechargePackageBean
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.utils.SoftKeyboardFix
import com.solranor.aichat.view.dialog.ChatSettingsDialog
import com.solranor.aichat.view.dialog.ChatShopDialog
import com.solranor.aichat.viewmodel.ChatsViewModel
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxGravity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import com.solranor.aichat.utils.ImageLoader
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.core.PopupInfo
import kotlin.math.abs

class ChatsActivity : BaseActivity<ChatsViewModel, ActivityChatsBinding>(), View.OnClickListener, OnLoadMoreListener {
    /**
     * The character shown. It comes from the intent extra in initView, and it stays null when only
     * a role id was passed until something else fills it.
     */
    @JvmField
    var characterDetail: CharacterDetailBean? = null
    /**
     * The character id from the "roleId" extra. It is only used by initData when no character bean
     * was passed, and it falls back to DEFAULT_VALUE (0) when the extra is absent.
     */
    var roleId = DEFAULT_VALUE
    /**
     * Created in initView with this activity as its context. It also receives the avatar URL in
     * initData.
     */
    @JvmField
    var chatAdapter: ChatAdapter? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /** The answer being streamed; null until its first chunk arrives. */
    var currentChat: Chat? = null
    /** The typing row shown while a sent message waits for its answer. */
    var messageLoading: Chat? = null
    /** The chat settings' auto-translate switch: while it is on, each finished answer is translated. */
    var chatEditable = false
    /**
     * Non-null only when initView built the discount button. onResume and onStop check this before
     * touching the animation.
     */
    var discountPopup: FloatingControl? = null
    /**
     * The discount pulse. It is created lazily on the first qualifying onResume, paused in onStop,
     * and cancelled and cleared in onDestroy.
     */
    var animatorSet: AnimatorSet? = null
    val currentAnswer = StringBuilder()
    /**
     * The row whose translation is awaited; the manual and the automatic translate share it. -1
     * means no chat is selected.
     */
    var translatePosition = -1
    /**
     * The number of chats asked for per page by both the first load and each load-more.
     */
    val pageSize = 20
    /**
     * Starts at 1 for the first page. onLoadMore raises it before each request, so the first
     * load-more asks for page 2 of 20, the next for page 3, and so on. A reset sets it back to 1.
     */
    var pageNumber = 1

    /** The typing row of a resent message. */
    var typingChat: Chat? = null
    /** 1 while the next chat page is the first (the list is rebuilt), then 2 (older history). */
    var refreshType = 1

    /**
     * Once this is called, refreshType stays 2 until a RestartChatEvent sets it back to 1.
     */
    fun onChatListHandled() {
        refreshType = 2
    }

    /** Opens the card screen on the card that the chat just unlocked. */
    fun showUnlockedImage(url: String) {
        // There is nothing to open without a loaded character that has an image list.
        val cards = characterDetail?.image_list ?: return
        // The card list is copied into a new ArrayList so it can be put as a serializable extra.
        val intent = Intent(this, CardActivity::class.java).apply {
            putExtra("card_list", ArrayList(cards))
            // indexOfFirst gives -1 when no card has this URL, and maxOf clamps that to 0. So an
            // unknown URL opens the first card.
            putExtra("show_index", maxOf(0, cards.indexOfFirst { it.url == url }))
            putExtra("intimacy", characterDetail?.user_intimacy)
            putExtra("roleId", characterDetail?.id ?: 0)
        }
        startActivity(intent)
    }

    /**
     * This is called by the refresh layout's load-more gesture. Pull-to-refresh is disabled in
     * initView, so this is the only paging trigger.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 加载更多数据
        pageNumber++
        (viewModel as ChatsViewModel?)?.let { model ->
            CoroutineLauncher.launch(
                model.viewModelScope,
                Dispatchers.IO,
                0,
                LoadChatsTask(characterDetail?.id, pageNumber, pageSize, model, null),
                2
            )
        }
    }

    /**
     * This is the layout that BaseActivity inflates into the binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_chats
    }

    override fun initView() {
        // The keyboard fix is set up full-screen. It is given the system status bar height and the
        // root content view, and it registers itself as that view's global layout listener, so it
        // runs on every layout pass.
        initStatusBar()
        SoftKeyboardFix().apply {
            fullScreen = true
            val identifier = this@ChatsActivity.resources.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
            statusBarHeight = this@ChatsActivity.resources.getDimensionPixelSize(identifier)
            val content: ViewGroup = this@ChatsActivity.findViewById<FrameLayout>(android.R.id.content)!!
            val childAt = content.getChildAt(0)
            contentView = childAt
            childAt.viewTreeObserver.addOnGlobalLayoutListener(this)
            // 若根布局不是初始的 FrameLayout，注意修改这里的代码
            contentLayoutParams = childAt.layoutParams as FrameLayout.LayoutParams
        }
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to this destroyed activity.
        EventBus.getDefault().register(this)
        // From API 33 the typed getParcelableExtra overload is used. Older versions use the
        // untyped call with the same key.
        characterDetail =
            if (Build.VERSION.SDK_INT >= 33) intent?.getParcelableExtra(
                "characterDetailBean",
                CharacterDetailBean::class.java
            ) else intent?.getParcelableExtra("characterDetailBean")
        roleId = intent?.getIntExtra("roleId", DEFAULT_VALUE) ?: DEFAULT_VALUE
        chatAdapter = ChatAdapter(this)
        // With no item animator, rows are inserted, changed and removed without animation.
        binding?.postList?.itemAnimator = null
        // Only load-more stays active here. Auto load-more is off, so loading a page waits for the
        // user's gesture rather than firing when the list reaches its end.
        binding?.refreshLayout?.apply {
            setEnableRefresh(false)
            setEnableAutoLoadMore(false)
            setNestedScrollingEnabled(false)
            setEnableScrollContentWhenLoaded(false)
        }
        // Both the refresh layout and the list (below) are drawn with a vertical flip of -1. Any
        // change to one flip has to be weighed against the other.
        binding?.refreshLayout?.scaleY = -1f
        binding?.refreshLayout?.let { layout ->
            val viewFilter = ChatListBoundaryDecider()
            layout.setScrollBoundaryDecider(viewFilter)
        }
        // 注册分页回调
        binding?.refreshLayout?.let { layout ->
            layout.setOnLoadMoreListener(this)
        }
        // Adapter events are routed back to this activity through a CallbackAdapter.
        chatAdapter?.callbacks = CallbackAdapter(this, 6)
        layoutManager = LinearLayoutManager(this)
        binding?.postList?.layoutManager = layoutManager
        binding?.postList?.adapter = chatAdapter
        binding?.postList?.scaleY = -1f
        binding?.avatarImage?.setOnClickListener(this)
        binding?.backImage?.setOnClickListener(this)
        binding?.moreImage?.setOnClickListener(this)
        binding?.sendImage?.setOnClickListener(this)
        binding?.coverImage?.setOnClickListener(this)
        binding?.closeImage?.setOnClickListener(this)
        // The floating discount button is built only when the user's first-discount flag is set
        // and the global config has a non-empty discount SKU.
        if (App.userInfo.show_first_discount && !TextUtils.isEmpty(
                App.globalConfig?.discount?.sku_id
            )
        ) {
            // The button starts at the right/bottom gravity, offset 150 dp to the left, and it
            // snaps to the right edge with a 10 dp margin.
            val configBuilder = FloatingXConfigBuilder().apply {
                layoutId = R.layout.floating_content_view
                gravity = FxGravity.RIGHT_OR_BOTTOM
                offsetX = DimensionUtils.dpToPx(-150).toFloat()
                edgeOffset = abs(DimensionUtils.dpToPx(10).toFloat())
                adsorbDirection = FxAdsorbDirection.RIGHT
            }
            val control = configBuilder.build().toControl(this)
            // This is stored before show() so that onResume, which runs after initView, finds it
            // and starts the pulse.
            discountPopup = control
            control.setClickListener(ChatsActionLambda(this, 1))
            discountPopup?.show()
        }
        binding?.emojiImage?.let {
            Glide.with(this)
                .load(R.drawable.emoji)
                .into(it)
        }
    }

    /**
     * Views are matched by identity against the binding. A click on a view not listed here does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            // Tapping the avatar closes the screen.
            binding?.avatarImage -> {
                finish()
            }

            binding?.backImage -> {
                // The choice reads the collect flag from the bound character, so it follows
                // whatever was last set on the binding. The request itself uses the field's id, or
                // -1 when no character is loaded.
                if (binding?.characterDetail?.is_collect == true) {
                    (viewModel as ChatsViewModel?)?.let { model ->
                        CoroutineLauncher.launch(
                            model.viewModelScope,
                            Dispatchers.IO,
                            0,
                            CancelCollectTask(characterDetail?.id ?: -1, model, null),
                            2
                        )
                    }
                } else {
                    (viewModel as ChatsViewModel?)?.let { model ->
                        CoroutineLauncher.launch(
                            model.viewModelScope,
                            Dispatchers.IO,
                            0,
                            CollectTask(characterDetail?.id ?: -1, model, null),
                            2
                        )
                    }
                }
            }

            binding?.moreImage -> {
                // The settings popup dismisses on back or an outside touch and has a shadow behind
                // it.
                val popupSettings = PopupInfo().apply {
                    isDismissOnBackPressed = true
                    isDismissOnTouchOutside = true
                    autoDismiss = true
                    atView = null
                    popupAnimation = null
                    customAnimator = null
                    hasShadowBg = true
                    isDarkTheme = false
                }
                // The settings dialog opens with the current chatEditable value as its switch
                // state.
                val settingsDialog: BasePopupView = ChatSettingsDialog(
                    this, true, chatEditable, ChatsActionLambda(this, 0), ChatsCallback(this, 15)
                )
                settingsDialog.popupInfo = popupSettings
                settingsDialog.show()
            }

            // The send button opens the recharge shop rather than sending text.
            binding?.sendImage -> {
                openChatShop()
            }

            binding?.coverImage -> {
                // Before the character loads, or with no image list, there is no card to open.
                val cardList = characterDetail?.image_list as ArrayList<ImageBean>? ?: return
                val intimacy = characterDetail?.user_intimacy
                val characterId = characterDetail?.id ?: 0
                val intent = Intent(this, CardActivity::class.java).apply {
                    putExtra("card_list", cardList)
                    putExtra("show_index", 0)
                    putExtra("intimacy", intimacy)
                    putExtra("roleId", characterId)
                }
                startActivity(intent)
            }

            binding?.closeImage -> {
                // An empty input field shows a toast and stops here, before any request is made.
                val inputText = binding?.inputField?.text.toString()
                if (inputText == "") {
                    val message = getString(R.string.input_new_text)
                    val app = AppContextHolder.app
                    // Any toast still showing is cancelled first, so repeated taps replace the
                    // message instead of queueing it.
                    ToastSlot.current?.cancel()
                    ToastSlot.current = Toast(app)
                    val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
                    ToastSlot.current = toast
                    toast.setText(message)
                    ToastSlot.current!!.show()
                    return
                }
                // The button is disabled before the request is launched so a repeated tap cannot
                // start a second one. Nothing in this method turns it back on.
                binding?.closeImage?.isEnabled = false
                (viewModel as ChatsViewModel?)?.let { model ->
                    CoroutineLauncher.launch(
                        model.viewModelScope,
                        Dispatchers.IO,
                        0,
                        EnableChatTask(characterDetail?.id ?: 0, model, null),
                        2
                    )
                }
            }
        }
    }

    /**
     * The billing client is shared through BillingManager. Ending its connection and clearing it
     * together with the pending callback means the next billing use starts with no client.
     */
    override fun onDestroy() {
        BillingManager.client?.endConnection()
        BillingManager.client = null
        BillingManager.pendingCallback = null
        EventBus.getDefault().unregister(this)
        // Cancelling the pulse before super.onDestroy keeps it from animating a view whose window
        // is being torn down.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroy()
    }

    /**
     * The pulse is built and started on the first qualifying resume only. Later resumes just
     * resume it if onStop paused it.
     */
    override fun onResume() {
        super.onResume()
        if (App.userInfo.show_first_discount && discountPopup != null) {
            if (animatorSet == null) {
                createAmplitudeAnimationSet().apply {
                    animatorSet = this
                    start()
                }
            } else if (animatorSet?.isPaused == true) {
                animatorSet?.resume()
            }
        }
    }

    /**
     * Both scale animators run together on the discount image, going 1.0 → 0.8 → 1.0 over 2000 ms,
     * which gives one shrink-and-back pulse per run.
     */
    private fun createAmplitudeAnimationSet(): AnimatorSet {
        val discountImage =
            discountPopup?.getView()?.findViewById<AppCompatImageView>(R.id.discount_image)
        val scaleX =
            ObjectAnimator.ofFloat(
                discountImage,
                "scaleX",
                1.0f,
                0.8f,
                1.0f
            )
        val scaleY = ObjectAnimator.ofFloat(
            discountImage,
            "scaleY",
            1.0f,
            0.8f,
            1.0f
        )
        return AnimatorSet().apply {
            duration = 2000
            play(scaleX).with(scaleY)
            addListener(RestartAnimatorListener(this, 0))
        }
    }

    /**
     * The pulse is paused only if it is running, so onResume can tell a paused set from one that
     * was never started.
     */
    override fun onStop() {
        super.onStop()
        if (App.userInfo.show_first_discount && discountPopup != null && animatorSet?.isRunning == true) {
            animatorSet?.pause()
        }
    }

    /**
     * Every stream is observed with this activity as its lifecycle owner, so values are delivered
     * only while it is started and observers are removed on destroy. Each stream gets its own
     * ChatsCallback number from 0 to 14, with 15 going to the settings dialog. Collect, uncollect
     * and suspend errors go to fixed ToastLambda toasts.
     */
    override fun initObserver() {
        (viewModel as ChatsViewModel?)?.enableChatResult?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 8))
        )
        (viewModel as ChatsViewModel?)?.enableChatError?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 9))
        )
        (viewModel as ChatsViewModel?)?.chats?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 10))
        )
        (viewModel as ChatsViewModel?)?.characterDetail?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 11))
        )
        (viewModel as ChatsViewModel?)?.collectSuccess?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 12))
        )
        (viewModel as ChatsViewModel?)?.collectError?.observe(
            this, ObserverWrapper(3, ToastLambda.COLLECT_FAILURE)
        )
        (viewModel as ChatsViewModel?)?.cancelCollectSuccess?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 13))
        )
        (viewModel as ChatsViewModel?)?.cancelCollectError?.observe(
            this, ObserverWrapper(3, ToastLambda.UNCOLLECT_FAILURE)
        )
        (viewModel as ChatsViewModel?)?.rechargePackage?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 14))
        )
        (viewModel as ChatsViewModel?)?.chatEvent?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 0))
        )
        (viewModel as ChatsViewModel?)?.chatStatus?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 1))
        )
        (viewModel as ChatsViewModel?)?.streamError?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 2))
        )
        (viewModel as ChatsViewModel?)?.chatEnd?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 3))
        )
        (viewModel as ChatsViewModel?)?.translateResult?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 4))
        )
        (viewModel as ChatsViewModel?)?.purchaseResult?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 5))
        )
        (viewModel as ChatsViewModel?)?.purchaseError?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 6))
        )
        (viewModel as ChatsViewModel?)?.suspendSuccess?.observe(
            this, ObserverWrapper(3, ChatsCallback(this, 7))
        )
        (viewModel as ChatsViewModel?)?.suspendError?.observe(
            this, ObserverWrapper(3, ToastLambda.PLAIN_TOAST)
        )
    }

    /**
     * With a character bean, the history is loaded straight away. With only a role id, the
     * character is requested first.
     */
    override fun initData() {
        if (characterDetail != null) {
            // The stored background is read synchronously under a key built from the character id
            // (0 if missing). When nothing is stored, the character's cover is shown instead.
            binding?.setCharacterDetail(characterDetail)
            // 本地没有保存背景时，使用接口返回的封面
            val editImageBackground = CoroutineLauncher.runBlocking<String?>(
                StringLoader(AdWatchStore.backgroundUrlKey(characterDetail?.id ?: 0), null)
            ) as String?
            if (TextUtils.isEmpty(editImageBackground)) {
                // 加载背景图
                ImageLoader.loadImage(binding?.editImage, characterDetail?.cover)
            } else {
                // 加载背景图
                ImageLoader.loadImage(binding?.editImage, editImageBackground)
            }
            // A missing avatar becomes an empty string, so the adapter never receives null.
            val avatar = characterDetail?.avatar.orEmpty()
            chatAdapter?.avatarUrl = avatar
            (viewModel as ChatsViewModel?)?.let { model ->
                CoroutineLauncher.launch(
                    model.viewModelScope,
                    Dispatchers.IO,
                    0,
                    LoadChatsTask(characterDetail?.id, pageNumber, pageSize, model, null),
                    2
                )
            }
        } else {
            (viewModel as ChatsViewModel?)?.let { model ->
                CoroutineLauncher.launch(
                    model.viewModelScope,
                    Dispatchers.IO,
                    0,
                    CharacterLoader(roleId, model, null),
                    2
                )
            }
        }
    }

    /*
    * 这里是就是注解才需要使用，拿到订阅事件，
    * ThreadMode.MAIN表示所有事件会运行在主线程中，保证消息在main线程中执行
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartChatFunction(restartChatEvent: RestartChatEvent) {
        // After the reset the list is rebuilt from the first page.
        refreshType = 1
        // The list is rebuilt from page 1 after the reset, so older pages are fetched again from
        // the start by later load-mores.
        pageNumber = 1
        (viewModel as ChatsViewModel?)?.let { model ->
            CoroutineLauncher.launch(
                model.viewModelScope,
                Dispatchers.IO,
                0,
                ResetChatTask(characterDetail?.id ?: 0, model, null),
                2
            )
        }
    }

    /**
     * A recharge package the view model already holds is reused without a new request. Otherwise
     * this call only requests the products and shows no dialog itself.
     */
    fun openChatShop() {
        if ((viewModel as ChatsViewModel?)?.rechargePackage?.value != null) {
            showRechargeDialog((viewModel as ChatsViewModel?)?.rechargePackage?.value!!)
        } else {
            (viewModel as ChatsViewModel?)?.let { model ->
                CoroutineLauncher.launch(
                    model.viewModelScope,
                    Dispatchers.IO,
                    0,
                    LoadProductsTask(model, null),
                    2
                )
            }
        }
    }

    fun showRechargeDialog(productSet: RechargePackageBean) {
        // Nothing is shown once the activity is finishing or destroyed, since a popup cannot
        // attach to a window that is going away.
        if (!isDestroyed && !isFinishing) {
            val popupSettings = PopupInfo().apply {
                isDismissOnBackPressed = true
                isDismissOnTouchOutside = true
                autoDismiss = true
                atView = null
                popupAnimation = null
                customAnimator = null
                isDarkTheme = false
                hasShadowBg = true
            }
            // Input from the shop dialog comes back to this activity through ChatsInputLambda.
            val shopDialog: BasePopupView = ChatShopDialog(this, productSet, ChatsInputLambda(this, 0))
            shopDialog.popupInfo = popupSettings
            shopDialog.show()
        }
    }

    companion object {
        /**
         * This is the fallback role id when the intent has no "roleId" extra.
         */
        const val DEFAULT_VALUE = 0
        const val initMarker = 0
        const val SCROLL_DELAY = 0
    }
}
