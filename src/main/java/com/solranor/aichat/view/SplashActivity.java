package com.solranor.aichat.view;

import app.databinding.SplashBinding;

import app.datastore.SystemPrefs;
import datastore.StreamEventHandler;
import app.datastore.ForeverStore;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import app.billing.AdsInitContinuation;
import app.billing.ObserverWrapper;
import callbacks.SplashTokenTask;
import app.billing.SplashNavigationTask;
import app.billing.ToastLambda;

import app.api.request.SplashInitTask;

import dispatch.MainDispatcherHolder;

import appcontext.AppContextHolder;

import windowutils.WindowHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.L_2;

import com.bumptech.glide.b_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.viewmodel.SplashViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import creators.Dispatcher;

import app.ui.callbacks.UiResultHandler;

import x6.j_2;

/**
 * Launch screen. It picks a start path from the "role_id" extra and the stored token, and sets
 * global refresh-layout defaults.
 */
public final class SplashActivity extends BaseActivity<SplashViewModel, SplashBinding> {
    public String roleId = "";
    public String pushKey = "";

    @Override
    public final int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // configureNavigationBar is applied only on API 29+. The transparent navigation bar plus
        // the layout flags let content draw behind the system bars.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowHelper.configureNavigationBar(window);
        }
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Intent intent = getIntent();
        // Missing extras become "", so roleId and pushKey are never null afterwards.
        roleId = intent != null ? intent.getStringExtra("role_id") : null;
        if (roleId == null) roleId = "";
        Intent intent2 = getIntent();
        pushKey = intent2 != null ? intent2.getStringExtra("push_key") : null;
        if (pushKey == null) pushKey = "";
        String TAG = DimensionUtils.DEFAULT_VALUE;
        ForeverStore.INSTANCE.getClass();
        // The stored flag is read synchronously before initView continues. Ads are initialised
        // only when it returns true.
        if ((boolean) CoroutineLauncher.runBlocking(new StreamEventHandler(2, null))) {
            CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherHolder.mainDispatcher), null, 0, new AdsInitContinuation(2, null), 3);
        }
        // These are static defaults, so they apply to every SmartRefreshLayout created after this
        // point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new Dispatcher(11));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new Dispatcher(12));
        if (binding != null) {
            if (binding.backgroundImage != null) {
                b_2.b(this)
                        .c(this)
                        .q(R.drawable.default_emotional_bg)
                        .I(binding.backgroundImage);
            }
        }
        if (binding != null) {
            if (binding.logoImage != null) {
                b_2.b(this)
                        .c(this)
                        .q(R.drawable.splash_logo)
                        .I(binding.logoImage);
            }
        }
    }

    @Override
    public final void initObserver() {
        if (viewModel != null) {
            if (viewModel.toastMessage != null) {
                viewModel.toastMessage.e(this, new ObserverWrapper(11, ToastLambda.longToast));
            }
        }
        if (viewModel != null) {
            if (viewModel.navigationEvent != null) {
                viewModel.navigationEvent.e(this, new ObserverWrapper(11, new UiResultHandler(this, 4)));
            }
        }
    }

    @Override
    public final void initData() {
        // Normal launch (no role id): with no stored token, the token task runs first; otherwise
        // the view model initialises directly.
        if (j_2.a(roleId, "")) {
            SystemPrefs prefs = SystemPrefs.INSTANCE;
            prefs.getClass();
            if (TextUtils.isEmpty(SystemPrefs.loadString("data_store_key_of_token"))) {
                CoroutineLauncher.launch(CoroutineLauncher.createScope(MainDispatcherHolder.dispatcher), null, 0, new SplashTokenTask(this, null), 3);
            } else if (viewModel != null) {
                CoroutineLauncher.launch(L_2.f(viewModel), DispatcherHolder.mainDispatcher, 0, new SplashInitTask(viewModel, null), 2);
            }
        } else {
            // Notification launch: the click is logged with a key suffixed by pushKey. For
            // example, pushKey "abc" gives "receivedClickabc" = "1".
            String TAG = DimensionUtils.DEFAULT_VALUE;
            Bundle bundle = new Bundle();
            bundle.putString("receivedClick" + pushKey, "1");
            // log the notification click
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppContextHolder.getAppContext());
            g0_2 analytics = instance.a;
            analytics.f(new n0_2(analytics, null, "onMessageReceivedClick", bundle, false));
            // This branch checks the token from app settings, not SystemPrefs. An empty one runs
            // the init; otherwise the navigation task runs.
            if (j_2.a(App.appSettings.getToken(), "")) {
                if (viewModel != null) {
                    CoroutineLauncher.launch(L_2.f(viewModel), DispatcherHolder.mainDispatcher, 0, new SplashInitTask(viewModel, null), 2);
                }
            } else {
                CoroutineLauncher.launch(CoroutineLauncher.createScope(MainDispatcherHolder.dispatcher), null, 0, new SplashNavigationTask(this, null), 3);
            }
        }
    }
}
