/*
 * Serves as the entry screen: it makes the window draw behind the system bars, reads the optional
 * role id and push key from the launching intent, starts ad initialization when the stored consent
 * flag allows it, registers app-wide refresh header and footer creators, and loads the background
 * and logo. initData then takes one of four paths: a fresh user gets a token through
 * SplashTokenTask, a stored token triggers SplashInitTask, and a notification launch logs an
 * analytics event before running SplashInitTask or SplashNavigationTask depending on whether the
 * user has a token. Errors from the view model show a long toast, and success events go to
 * UiResultHandler.
 */
package com.solranor.aichat.view;

import app.databinding.ActivitySplashLayoutBinding;

import app.datastore.SystemPrefs;
import datastore.CanRequestAdsReader;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import app.billing.AdsInitContinuation;
import app.billing.ObserverWrapper;
import callbacks.SplashTokenTask;
import app.billing.SplashNavigationTask;
import app.billing.ToastLambda;

import app.api.request.SplashInitTask;


import appcontext.AppContextHolder;

import windowutils.WindowHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.SplashViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import creators.RefreshPartsCreator;

import app.ui.callbacks.UiResultHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity<SplashViewModel, ActivitySplashLayoutBinding> {
    public String roleId = "";
    public String pushKey = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // The navigation-bar helper is applied only on API 29 and above; the transparent color and
        // layout flags below apply on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowHelper.configureNavigationBar(window);
        }
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The flags are OR'ed into the current visibility so that existing flags are kept while
        // content is laid out under the status and navigation bars.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Intent intent = getIntent();
        roleId = intent != null ? intent.getStringExtra("role_id") : null;
        // A missing extra becomes an empty string, which initData treats as a normal launch rather
        // than a notification launch.
        if (roleId == null) roleId = "";
        Intent intent2 = getIntent();
        pushKey = intent2 != null ? intent2.getStringExtra("push_key") : null;
        if (pushKey == null) pushKey = "";
        // The stored flag is read synchronously on the main thread, and ad initialization then
        // runs on its own IO scope.
        if ((boolean) CoroutineLauncher.runBlocking(new CanRequestAdsReader(2, null))) {
            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new AdsInitContinuation(2, null), 3);
        }
        // These setters are static, so every SmartRefreshLayout created later in the app uses
        // these header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshPartsCreator(11));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshPartsCreator(12));
        if (binding != null) {
            if (binding.backgroundImage != null) {
                Glide.with(this)
                        .asDrawable()
                        .load(R.drawable.default_emotional_bg)
                        .into(binding.backgroundImage);
            }
        }
        if (binding != null) {
            if (binding.logoImage != null) {
                Glide.with(this)
                        .asDrawable()
                        .load(R.drawable.splash_logo)
                        .into(binding.logoImage);
            }
        }
    }

    @Override
    public final void initObserver() {
        if (viewModel != null) {
            if (viewModel.errorEvent != null) {
                viewModel.errorEvent.observe(this, new ObserverWrapper(11, ToastLambda.longToast));
            }
        }
        if (viewModel != null) {
            if (viewModel.successEvent != null) {
                viewModel.successEvent.observe(this, new ObserverWrapper(11, new UiResultHandler(this, 4)));
            }
        }
    }

    @Override
    public final void initData() {
        // A non-empty role id means the screen was opened from a notification.
        if (Intrinsics.areEqual(roleId, "")) {
            // A token that is not yet stored means a token must be obtained first, so the token
            // task runs on the main scope instead of the init task.
            if (TextUtils.isEmpty(SystemPrefs.loadString("data_store_key_of_token"))) {
                CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, 0, new SplashTokenTask(this, null), 3);
            } else if (viewModel != null) {
                new SplashInitTask(viewModel).launchIn(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO());
            }
        } else {
            Bundle bundle = new Bundle();
            // The push key is appended to the event key, so a push key "abc" logs the parameter
            // "receivedClickabc" with the value "1".
            bundle.putString("receivedClick" + pushKey, "1");
            // log the notification click
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContextHolder.getAppContext());
            analytics.logEvent("onMessageReceivedClick", bundle);
            // This branch checks the in-memory user token rather than the stored one that the
            // normal-launch branch checks.
            if (Intrinsics.areEqual(App.userInfo.getToken(), "")) {
                if (viewModel != null) {
                    new SplashInitTask(viewModel).launchIn(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO());
                }
            } else {
                CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, 0, new SplashNavigationTask(this, null), 3);
            }
        }
    }
}
