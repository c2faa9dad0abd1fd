/*
 * Runs the sign-in page: it sets up the reward list, ties four views to one click handler,
 * observes user state and four view-model streams, and draws the styled title text. initData then
 * shows or hides the rewarded-ad button, depending on whether an ad unit id is configured, and
 * starts loading sign-in data on the view model's IO scope. Taps on the follow button claim the
 * reward, the cover view closes the page, the root layout plays a rewarded ad within a daily limit
 * held in AdWatchStore, and the tag layout opens the shop. The fields todayWatchCount, adLoading
 * and rewardAd carry the ad state between these calls. The static ToastSlot.current holds the one
 * toast on screen, and it is shared with other screens.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;

import callbacks.AdLoadCallback;
import callbacks.FullScreenCallback;
import callbacks.SpanSizeProvider;
import callbacks.CheckInObserver;
import app.billing.ObserverWrapper;

import com.google.android.gms.ads.AdRequest;

import tasks.ClaimRewardRequest;
import tasks.LoadSignInRequest;

import appcontext.AppContextHolder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.CheckInViewModel;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Objects;

import app.chat.adapter.MultiItemAdapter;
import androidx.core.content.ContextCompat;
import app.databinding.ActivityCheckInBinding;
import app.datastore.AdWatchStore;
import listeners.RewardCallback;

/**
 * 签到页
 */
public final class CheckInActivity extends BaseActivity<CheckInViewModel, ActivityCheckInBinding> implements View.OnClickListener {
    /**
     * Only one of the two adapters is created per initView, chosen by environment, so the other
     * stays null.
     */
    public MultiItemAdapter listAdapter;
    public MultiItemAdapter gridAdapter;
    @Override
    public void initView() {
        // An environment value of 1 gives a vertical linear list. Any other value gives a
        // four-column grid.
        if (App.userInfo.getEnv() == 1) {
            listAdapter = new MultiItemAdapter(5);
            // Each view is fetched through its own null check on binding, so a missing binding
            // skips that step without throwing.
            RecyclerView recyclerView = binding != null ? ((ActivityCheckInBinding) binding).tagList : null;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            }
            RecyclerView recyclerView2 = binding != null ? ((ActivityCheckInBinding) binding).tagList : null;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(listAdapter);
            }
            ViewGroup contentLayout = binding != null ? ((ActivityCheckInBinding) binding).contentLayout : null;
            if (contentLayout != null) {
                // contentLayout is made visible only in the list branch. In the grid branch it
                // keeps whatever visibility the layout gives it.
                contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            gridAdapter = new MultiItemAdapter(6);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            // The span-size lookup is set on the manager before the manager is handed to the
            // RecyclerView, so the first layout pass already uses it.
            gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(0));

            RecyclerView recyclerView3 = binding != null ? ((ActivityCheckInBinding) binding).tagList : null;
            if (recyclerView3 != null) {
                recyclerView3.setLayoutManager(gridLayoutManager);
            }
            RecyclerView recyclerView4 = binding != null ? ((ActivityCheckInBinding) binding).tagList : null;
            if (recyclerView4 != null) {
                recyclerView4.setAdapter(gridAdapter);
            }
        }

        // All four tappable views share this activity as their listener, and onClick tells them
        // apart by comparing view identity.
        View view = binding != null ? ((ActivityCheckInBinding) binding).followButton : null;
        if (view != null) {
            view.setOnClickListener(this);
        }
        View view2 = binding != null ? ((ActivityCheckInBinding) binding).coverView : null;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        View view3 = binding != null ? ((ActivityCheckInBinding) binding).rootLayout : null;
        if (view3 != null) {
            view3.setOnClickListener(this);
        }
        View view4 = binding != null ? ((ActivityCheckInBinding) binding).tagLayout : null;
        if (view4 != null) {
            view4.setOnClickListener(this);
        }
    }

    @Override
    public void initObserver() {
        // Five observers are registered, each a CheckInObserver with its own index from 0 to 4.
        // Because this activity is passed as the lifecycle owner, LiveData drops them when the
        // activity is destroyed.
        App.userState.observe(this, new ObserverWrapper(5, new CheckInObserver(this, 0)));

        CheckInViewModel checkInViewModel = (CheckInViewModel) viewModel;
        if (checkInViewModel != null) {
            // A null view model or a null LiveData field skips only that one registration.
            MutableLiveData liveData = checkInViewModel.signData;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(5, new CheckInObserver(this, 1)));
            }
        }
        CheckInViewModel checkInViewModel2 = (CheckInViewModel) viewModel;
        if (checkInViewModel2 != null) {
            MutableLiveData liveData = checkInViewModel2.checkInData;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(5, new CheckInObserver(this, 2)));
            }
        }
        CheckInViewModel checkInViewModel3 = (CheckInViewModel) viewModel;
        if (checkInViewModel3 != null) {
            MutableLiveData liveData = checkInViewModel3.rewardData;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(5, new CheckInObserver(this, 3)));
            }
        }
        CheckInViewModel checkInViewModel4 = (CheckInViewModel) viewModel;
        if (checkInViewModel4 != null) {
            MutableLiveData liveData = checkInViewModel4.errorData;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(5, new CheckInObserver(this, 4)));
            }
        }
    }

    @Override
    public void initData() {
        // SpanUtils styles the piece appended just before each colour and size call. Here "S",
        // "ign in " and "to" each get their own colour and size, and create() writes the result
        // into introView.
        SpanUtils title = SpanUtils.with(binding != null ? ((ActivityCheckInBinding) binding).introView : null);
        title.append("S");
        title.setForegroundColor(ContextCompat.getColor(this, R.color.checkin_span_c));
        title.setFontSize(17);
        title.append("ign in ");
        title.setForegroundColor(ContextCompat.getColor(this, R.color.checkin_span_a));
        title.setFontSize(17);
        title.append("to");
        title.setForegroundColor(ContextCompat.getColor(this, R.color.checkin_span_a));
        title.setFontSize(13);
        title.create();

        SpanUtils subtitle = SpanUtils.with(binding != null ? ((ActivityCheckInBinding) binding).descView : null);
        subtitle.append("receive ");
        subtitle.setForegroundColor(ContextCompat.getColor(this, R.color.checkin_span_a));
        subtitle.setFontSize(13);
        subtitle.append("R");
        subtitle.setForegroundColor(ContextCompat.getColor(this, R.color.checkin_span_b));
        subtitle.setFontSize(17);
        subtitle.append("ewards");
        subtitle.setForegroundColor(ContextCompat.getColor(this, R.color.checkin_span_a));
        subtitle.setFontSize(17);
        subtitle.create();

        // TextUtils.isEmpty treats both null and "" as no ad unit. In that case the count view and
        // rootLayout are hidden, so the rewarded-ad branch of onClick has no visible view to tap.
        String adId = App.globalConfig.getConfig().getAd_sign_page_id();
        if (TextUtils.isEmpty(adId)) {
            View view = binding != null ? ((ActivityCheckInBinding) binding).flowerCountView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            View view2 = binding != null ? ((ActivityCheckInBinding) binding).rootLayout : null;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        } else {
            TextView textView = binding != null ? ((ActivityCheckInBinding) binding).messageView : null;
            if (textView != null) {
                textView.setText("+" + App.globalConfig.getConfig().getSign_watch_ad_reward());
            }
            // todayWatchCount is read once, here, for the label. With a stored count of 2 and a
            // max of 5, the label reads "<watch_ad_reward> (2/5)".
            todayWatchCount = AdWatchStore.INSTANCE.loadIntValue("data_store_key_today_watch_sign_ad");
            TextView textView2 = binding != null ? ((ActivityCheckInBinding) binding).watchAdCountView : null;
            if (textView2 != null) {
                textView2.setText(getString(R.string.watch_ad_reward) + " (" + todayWatchCount + "/" + App.globalConfig.getConfig().getSign_watch_ad_max() + ")");
            }
        }

        CheckInViewModel checkInViewModel = ((CheckInViewModel) viewModel);
        if (checkInViewModel != null) {
            // The request runs on the view model's scope with the IO dispatcher, so it is
            // cancelled when the view model is cleared rather than when the activity is recreated.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(checkInViewModel), Dispatchers.getIO(), 0, new LoadSignInRequest(checkInViewModel, null), 2);
        }
    }

    @Override
    public  void onClick(View v) {
        // When binding is null, each comparison is against null, so no real view matches and the
        // tap does nothing.
        if (Objects.equals(v, binding != null ? ((ActivityCheckInBinding) binding).followButton : null)) {
            // Loading is shown before the claim request starts.
            BaseActivity.showLoading(1, this, null);
            CheckInViewModel checkInViewModel = ((CheckInViewModel) viewModel);
            if (checkInViewModel != null) {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(checkInViewModel), Dispatchers.getIO(), 0, new ClaimRewardRequest(checkInViewModel, null), 2);
            }
        } else if (Objects.equals(v, binding != null ? ((ActivityCheckInBinding) binding).coverView : null)) {
            finish();
        } else if (Objects.equals(v, binding != null ? ((ActivityCheckInBinding) binding).rootLayout : null)) {
            // While the public adLoading flag is true, taps on the ad button return at once.
            if (adLoading) {
                return;
            }
            // The stored count is read fresh on each tap. A count at or above the max stops
            // here.
            if (AdWatchStore.INSTANCE.loadIntValue("data_store_key_today_watch_sign_ad") >= App.globalConfig.getConfig().getSign_watch_ad_max()) {
                String message = getString(R.string.daily_ad_limit);
                App app = AppContextHolder.context();
                // Any toast still on screen is cancelled first so repeated taps don't queue
                // toasts. ToastSlot.current holds the current one, and onDestroy clears it.
                Toast current = com.solranor.aichat.ToastSlot.current;
                if (current != null) {
                    current.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(app);
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                com.solranor.aichat.ToastSlot.current = toast;
                toast.setText(message);
                com.solranor.aichat.ToastSlot.current.show();
                return;
            }
            View view = binding != null ? ((ActivityCheckInBinding) binding).rootLayout : null;
            if (view != null) {
                // The button is disabled and loading is shown before the ad is loaded or shown, so
                // repeated taps cannot start a second request meanwhile.
                view.setEnabled(false);
            }
            BaseActivity.showLoading(1, this, null);
            // With no ad held in rewardAd, a new one is loaded with the configured unit id and
            // handed to AdLoadCallback. Otherwise the held ad is shown.
            if (rewardAd == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(AppContextHolder.context(), App.globalConfig.getConfig().getAd_sign_page_id(), adRequest, new AdLoadCallback(this, 0));
            } else {
                RewardedAd rewardedAd = rewardAd;
                if (rewardedAd != null) {
                    // The full-screen callback is attached before show() so that it receives the
                    // ad's show and dismiss events.
                    rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
                }
                RewardedAd rewardedAd2 = rewardAd;
                if (rewardedAd2 != null) {
                    rewardedAd2.show(this, new RewardCallback(this, 7));
                }
            }
        } else if (Objects.equals(v, binding != null ? ((ActivityCheckInBinding) binding).tagLayout : null)) {
            // The shop opens on top of this page, and this page is not finished.
            startActivity(new Intent(this, ShopActivity.class));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. Because ToastSlot.current is static and also used by
        // other screens, a toast left there by another screen is cancelled here too.
        Toast current = com.solranor.aichat.ToastSlot.current;
        if (current != null) {
            current.cancel();
            com.solranor.aichat.ToastSlot.current = null;
        }
    }

    /**
     * Set only in initData for the label. The limit check in onClick reads the store again instead
     * of this field.
     */
    public int todayWatchCount;
    public boolean adLoading;
    /**
     * When this is non-null, a tap on the ad button shows this ad instead of loading a new one.
     */
    public RewardedAd rewardAd;
    public static final int ZERO = 0;
}
