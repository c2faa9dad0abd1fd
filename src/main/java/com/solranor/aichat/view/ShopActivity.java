/*
 * Runs the coin shop screen: a two-column grid of recharge packages, a purchase button that starts
 * a billing connection for the selected package's SKU, and an optional rewarded-ad button.
 * initData hides the ad row when no ad unit id is configured; otherwise it shows today's watch
 * count against the configured maximum. It then builds the grid adapter and launches
 * FetchProductsTask on the view model's IO scope. initObserver attaches a ShopObserver to the
 * global user state and to each view-model LiveData, so the outcomes of loading, buying and ad
 * rewards come back through those observers. A first-purchase discount icon may float over the
 * screen; its pulse animation is paused in onPause, started or resumed in onResume, and cancelled
 * in onDestroy, which also ends the shared billing connection.
 */
package com.solranor.aichat.view;

import app.chat.adapter.MultiItemAdapter;

import app.databinding.ActivityShopBinding;

import app.datastore.AdWatchStore;

import payments.BillingManager;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import callbacks.AdLoadCallback;
import callbacks.ClickAction;
import callbacks.FullScreenCallback;
import app.billing.PurchaseCallback;
import app.billing.RestartAnimatorListener;
import callbacks.ShopObserver;
import app.billing.ObserverWrapper;

import com.google.android.gms.ads.AdRequest;

import app.api.request.FetchProductsTask;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.callbacks.FloatingControl;

import com.android.billingclient.api.BillingClient;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.viewmodel.ShopViewModel;
import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.FxGravity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.atomic.AtomicInteger;

import rewards.ShopAdRewardListener;

import appcontext.AppContextHolder;

import library.version.ProxyHolder;

import floating.FloatingXConfigBuilder;

import actions.ItemClickAction;

import kotlin.jvm.internal.Intrinsics;

import com.solranor.aichat.model.RechargePackageChildBean;

public final class ShopActivity extends BaseActivity<ShopViewModel, ActivityShopBinding> implements View.OnClickListener {
    /**
     * Created in initData with view type 4; item taps go to ItemClickAction, and its data arrives
     * through the view-model observers.
     */
    public MultiItemAdapter chatsShopAdapter;
    /**
     * True only when the launching intent carries the "isUnlockCard" extra set to true.
     */
    public boolean unlockCardMode = false;
    public final AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Null until an ad has been loaded; the watch-ad tap loads one when this is null and shows it
     * otherwise.
     */
    public RewardedAd buyRewardAd;
    /**
     * While true, taps on the watch-ad button are ignored before any loading is shown.
     */
    public boolean buyInProgress;
    /**
     * Filled in initData from the ad-watch store and shown as the used part of the daily limit.
     */
    public int todayWatchCount;
    /**
     * Non-null only when the discount condition in initView held, and onPause and onResume check
     * it before touching the animation.
     */
    public FloatingControl discountFloating;
    /**
     * Built lazily on the first onResume and reused afterwards, so the pulse is created only once
     * per screen.
     */
    public AnimatorSet discountAnimator;
    /** The coin package the purchase button buys: the first one listed until another is tapped. */
    public RechargePackageChildBean selectedPackage;
    /** Read by CardUnlockTask when it opens this screen; the value is not used. */
    public static final int initMarker = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public final void initView() {
        initStatusBar();
        Intent intent = getIntent();
        // A missing intent counts as normal shop mode rather than unlock mode.
        unlockCardMode = intent != null && intent.getBooleanExtra("isUnlockCard", false);
        if (binding != null) {
            if (binding.backButton != null) {
                binding.backButton.setOnClickListener(this);
            }
        }
        if (binding != null) {
            if (binding.recordsButton != null) {
                binding.recordsButton.setOnClickListener(this);
            }
        }
        if (binding != null) {
            if (binding.purchaseButton != null) {
                binding.purchaseButton.setOnClickListener(this);
            }
        }
        if (binding != null) {
            if (binding.watchAdButton != null) {
                binding.watchAdButton.setOnClickListener(this);
            }
        }
        // The floating entry appears only if the user is flagged for the first discount and a
        // discount SKU is configured; an empty SKU skips it.
        if (App.userInfo.getShow_first_discount() && !TextUtils.isEmpty(App.globalConfig.getDiscount().getSku_id())) {
            // floating entry for the first-purchase discount
            FloatingXConfigBuilder builder = new FloatingXConfigBuilder();
            builder.layoutId = R.layout.item_intro;
            builder.gravity = FxGravity.RIGHT_OR_BOTTOM;
            // The negative offset lifts the icon 60 dp from its bottom gravity, while the edge
            // offset keeps it 10 dp from the right edge it snaps to.
            builder.offsetY = DimensionUtils.dpToPx(-60);
            builder.edgeOffset = Math.abs((float) DimensionUtils.dpToPx(10));
            builder.adsorbDirection = FxAdsorbDirection.RIGHT;
            discountFloating = builder.build().toControl(this);
            discountFloating.setClickListener(new ClickAction(this, 3));
            discountFloating.show();
        }
    }

    @Override
    public void onClick(View v) {
        // If binding is null, the compared target is null, so no real view matches and the tap is
        // ignored.
        if (Intrinsics.areEqual(v, binding != null ? binding.backButton : null)) {
            finish();
        } else if (Intrinsics.areEqual(v, binding != null ? binding.recordsButton : null)) {
            Intent intent = new Intent(this, AllRecordsActivity.class);
            startActivity(intent);
        } else if (Intrinsics.areEqual(v, binding != null ? binding.purchaseButton : null)) {
            if (binding != null) {
                if (binding.purchaseButton != null) {
                    // The button stays disabled while the billing flow runs, so repeated taps
                    // cannot start a second connection.
                    binding.purchaseButton.setEnabled(false);
                }
            }
            showLoading(1, this, null);
            // With no package selected, the callback receives an empty SKU instead of null.
            BillingManager.connect(new PurchaseCallback(2, this, selectedPackage != null ? selectedPackage.getSku_id() : ""));
        } else if (Intrinsics.areEqual(v, binding != null ? binding.watchAdButton : null)) {
            if (buyInProgress) return;
            if (binding != null) {
                if (binding.watchAdButton != null) {
                    binding.watchAdButton.setEnabled(false);
                }
            }
            showLoading(1, this, null);
            // The ad is loaded with the buy-page ad unit from global config, and AdLoadCallback
            // receives the loaded ad or the failure.
            if (buyRewardAd == null) {
                AdRequest request = new AdRequest.Builder().build();
                RewardedAd.load(AppContextHolder.getContext(), App.globalConfig.getConfig().getAd_buy_page_id(), request, new AdLoadCallback(this, 2));
            } else {
                if (buyRewardAd != null) {
                    // The full-screen callback is attached before show so that dismissal and show
                    // failures reach this screen.
                    buyRewardAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                }
                if (buyRewardAd != null) {
                    buyRewardAd.show(this, new ShopAdRewardListener(this, 8));
                }
            }
        }
    }

    @Override
    public final void initObserver() {
        // The global user state is observed next to the view model's LiveData, so balance changes
        // made elsewhere also reach this screen.
        App.userState.observe(this, new ObserverWrapper(10, new ShopObserver(this, 0)));
        if (viewModel != null) {
            if (viewModel.packagesData != null) {
                viewModel.packagesData.observe(this, new ObserverWrapper(10, new ShopObserver(this, 1)));
            }
        }
        if (viewModel != null) {
            if (viewModel.purchaseState != null) {
                viewModel.purchaseState.observe(this, new ObserverWrapper(10, new ShopObserver(this, 2)));
            }
        }
        if (viewModel != null) {
            if (viewModel.purchaseData != null) {
                viewModel.purchaseData.observe(this, new ObserverWrapper(10, new ShopObserver(this, 3)));
            }
        }
        if (viewModel != null) {
            if (viewModel.rewardResult != null) {
                viewModel.rewardResult.observe(this, new ObserverWrapper(10, new ShopObserver(this, 4)));
            }
        }
        if (viewModel != null) {
            if (viewModel.userInfo != null) {
                viewModel.userInfo.observe(this, new ObserverWrapper(10, new ShopObserver(this, 5)));
            }
        }
        if (viewModel != null) {
            if (viewModel.errorMessage != null) {
                viewModel.errorMessage.observe(this, new ObserverWrapper(10, new ShopObserver(this, 6)));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (App.userInfo.getShow_first_discount() && discountFloating != null) {
            // Only a running set is paused, so a set that was never started is left alone.
            if (discountAnimator != null && discountAnimator.isRunning()) discountAnimator.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (App.userInfo.getShow_first_discount() && discountFloating != null) {
            if (discountAnimator == null) {
                // endless pulse on the discount icon
                AppCompatImageView imageView = discountFloating.getView() != null ? (AppCompatImageView) discountFloating.getView().findViewById(R.id.ivAppIcon) : null;
                // Each axis shrinks from full size to 80% and back within the set's 2000 ms
                // duration.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.8f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.8f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(2000);
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.addListener(new RestartAnimatorListener(animatorSet, 2));
                animatorSet.start();
                discountAnimator = animatorSet;
            } else if (discountAnimator.isPaused()) {
                if (discountAnimator != null) discountAnimator.resume();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The billing client and its pending callback are static, so they are cleared here;
        // otherwise they would still reference this activity after it is destroyed.
        BillingClient client = BillingManager.client;
        if (client != null) client.endConnection();
        BillingManager.client = null;
        BillingManager.pendingCallback = null;
        // Any toast still held in the shared slot is cancelled so it does not outlive the screen.
        Toast mToast = com.solranor.aichat.ToastSlot.current;
        if (mToast != null) {
            mToast.cancel();
            com.solranor.aichat.ToastSlot.current = null;
        }
        if (discountAnimator != null) discountAnimator.cancel();
        discountAnimator = null;
        super.onDestroy();
    }

    @Override
    public final void initData() {
        // An empty buy-page ad id hides both the button and its surrounding layout, so no ad can
        // be requested without a unit id.
        if (TextUtils.isEmpty(App.globalConfig.getConfig().getAd_buy_page_id())) {
            if (binding != null) {
                if (binding.watchAdButton != null) {
                    binding.watchAdButton.setVisibility(View.GONE);
                }
            }
            if (binding != null) {
                if (binding.watchAdLayout != null) {
                    binding.watchAdLayout.setVisibility(View.GONE);
                }
            }
        } else {
            AdWatchStore.INSTANCE.getClass();
            todayWatchCount = AdWatchStore.loadIntValue("data_store_key_today_watch_buy_ad");
            if (binding != null) {
                if (binding.watchAdRewardText != null) {
                    binding.watchAdRewardText.setText("+" + App.globalConfig.getConfig().getBuy_watch_ad_reward());
                }
            }
            if (binding != null) {
                if (binding.watchAdCountText != null) {
                    // With a stored count of 2 and a configured maximum of 5, the label reads the
                    // watch string followed by " (2/5)".
                    binding.watchAdCountText.setText(getString(R.string.watch) + " (" + todayWatchCount + "/" + App.globalConfig.getConfig().getBuy_watch_ad_max() + ")");
                }
            }
        }
        chatsShopAdapter = new MultiItemAdapter(4);
        chatsShopAdapter.setOnItemClickListener(new ItemClickAction(this, 7));
        if (binding != null) {
            if (binding.shopRecyclerView != null) {
                binding.shopRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            }
        }
        if (binding != null) {
            if (binding.shopRecyclerView != null) {
                binding.shopRecyclerView.setAdapter(chatsShopAdapter);
            }
        }
        if (viewModel != null) {
            // Products are fetched off the main thread; the packagesData observer registered in
            // initObserver fills the grid with the result.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new FetchProductsTask(viewModel, null), 2);
        }
    }
}
