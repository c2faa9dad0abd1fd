package com.solranor.aichat.view;

import app.databinding.TwoLayoutBaseBinding;

import datastore.ReadForeverAction;
import datastore.SaveForeverAction;

import F3.M_2;
import F3.T_2;
import F3.X_2;

import G6.F_2;
import G6.x_2;

import callbacks.ResultCallback;
import callbacks.ConsentAction;
import callbacks.LoginObserver;
import callbacks.EmailLoginCallback;
import callbacks.LinkClickListener;
import app.billing.ObserverWrapper;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.G_2;
import androidx.lifecycle.z_2;

import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.o_2;
import com.bumptech.glide.c_2;
import com.lxj.xpopup.core.BasePopupView;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.utils.PictureContract;
import com.solranor.aichat.view.dialog.EmailLoginDialog;
import com.solranor.aichat.view.dialog.UpdateUserInfoDialog;
import com.solranor.aichat.viewmodel.LoginViewModel;

import requests.ConsentRequestConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import s7.b_2;

import u5.f_2;

import colors.ColorResolver;
import consent.ConsentInfoListener;
import library.version.ProxyHolder;
import holders.AppContextHolder;

/**
 * d and b below are the b_2 callbacks, fed from onRequestPermissionsResult.
 */
public final class LoginActivity extends BaseActivity<LoginViewModel, TwoLayoutBaseBinding> implements View.OnClickListener, b_2 {
    public UpdateUserInfoDialog userInfoDialog;
    public UpdateUserInfoDialog pendingUserInfoDialog;
    public T_2  consentInformation;
    /**
     * Starts as agreed. Both login buttons refuse to proceed while this is false.
     */
    public boolean agreedToTerms = true;

    public LoginActivity() {
        loginHint = "";
        // registerForActivityResult must run before the activity reaches STARTED, so both
        // launchers are registered in the constructor.
        pictureLauncher = registerForActivityResult(new PictureContract(), new ResultCallback(this, 0));
        permissionLauncher = registerForActivityResult(new G_2(2), new ResultCallback(this, 1));
    }

    @Override
    public void initView() {
        // The consent request is made only when the stored flag is false.
        if (!((Boolean) x_2.p(new ReadForeverAction(2, null)))) {
            ConsentRequestConfig requestConfig = new ConsentRequestConfig(17);
            T_2 consentInfo = (T_2) ((M_2) F3.b_2.b(this).C).zza_4();
            // Kept for handleConsentResult. It stays null when the consent branch is skipped, so
            // handleConsentResult is only valid after this request.
            this.consentInformation = consentInfo;
            ConsentInfoListener successListener = new ConsentInfoListener(this, 7);
            ProxyHolder proxyHolder = new ProxyHolder(this, 6);
            // e is set under d's lock before the request is queued on the client's executor.
            synchronized (consentInfo.d) {
                consentInfo.e = true;
            }
            F3.b_2 consentClient = consentInfo.b;
            ((F3.y_2) consentClient.y).execute(new X_2(consentClient, this, requestConfig, successListener, proxyHolder));
        }
        Object obj = binding;
        if (obj != null) {
            View findViewById = ((TwoLayoutBaseBinding)obj).imageView;
            if (findViewById != null) {
                findViewById.setOnClickListener(this);
            }
        }
        Object obj2 = binding;
        if (obj2 != null) {
            View findViewById2 = ((TwoLayoutBaseBinding)obj2).contentLayout;
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(this);
            }
        }
        Object obj3 = binding;
        if (obj3 != null) {
            View findViewById3 = ((TwoLayoutBaseBinding)obj3).footerLayout;
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(this);
            }
        }
    }

    public void onClick(View v) {
        if (Objects.equals(v, binding != null ? ((TwoLayoutBaseBinding)binding).imageView : null)) {
            // Flips the flag and swaps the checkbox icon to match.
            boolean z = !agreedToTerms;
            agreedToTerms = z;
            AppCompatImageView appCompatImageView = binding != null ? ((TwoLayoutBaseBinding)binding).imageView : null;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(z ? 2131165307 : 2131165336);
            }
        } else if (Objects.equals(v, binding != null ? ((TwoLayoutBaseBinding)binding).contentLayout : null)) {
            // The email dialog opens only after agreement. Otherwise a short toast is shown in its
            // place.
            if (agreedToTerms) {
                f_2 popupOptions = new f_2();
                java.lang.Boolean _true = true;
                popupOptions.c = _true;
                popupOptions.d = _true;
                popupOptions.e = _true;
                popupOptions.f = null;
                popupOptions.g = null;
                popupOptions.h = null;
                popupOptions.b = true;
                popupOptions.a = true;
                BasePopupView dialog = new EmailLoginDialog(this, new EmailLoginCallback(this, 0));
                // Options must be attached before p() shows the dialog.
                dialog.w = popupOptions;
                dialog.p();
            } else {
                String string = getString(2131820770);
                App app = AppContextHolder.context();
                // Cancels any visible toast before replacing it in the shared slot, same as the
                // guest path below.
                Toast current = c_2.e;
                if (current != null) {
                    current.cancel();
                }
                c_2.e = new Toast(app);
                Toast toast = Toast.makeText(app, string, 0);
                c_2.e = toast;
                toast.setText(string);
                c_2.e.show();
            }
        } else if (Objects.equals(v, binding != null ? ((TwoLayoutBaseBinding)binding).footerLayout : null)) {
            if (agreedToTerms) {
                // Guest login sends "guest" with two empty strings. Loading is shown first, and
                // hiding it is left to the observers.
                BaseActivity.showLoading(2, this, "Login...");
                LoginViewModel loginViewModel = ((LoginViewModel)viewModel);
                if (loginViewModel != null) {
                    loginViewModel.login("guest", "", "");
                }
            } else {
                String string = getString(2131820770);
                App app = AppContextHolder.context();
                Toast current = c_2.e;
                if (current != null) {
                    current.cancel();
                }
                c_2.e = new Toast(app);
                Toast toast = Toast.makeText(app, string, 0);
                c_2.e = toast;
                toast.setText(string);
                c_2.e.show();
            }
        }
    }

    @Override
    public void initObserver() {
        LoginViewModel loginViewModel = ((LoginViewModel)viewModel);
        if (loginViewModel != null) {
            z_2 liveData = loginViewModel.loginData;
            if (liveData != null) {
                // LoginObserver indexes 0 to 5 map to login, user info, error, account, profile
                // and state. Keep each index with its stream.
                liveData.e(this, new ObserverWrapper(6, new LoginObserver(this, 0)));
            }
        }
        LoginViewModel loginViewModel2 = ((LoginViewModel)viewModel);
        if (loginViewModel2 != null) {
            z_2 liveData = loginViewModel2.userInfoData;
            if (liveData != null) {
                liveData.e(this, new ObserverWrapper(6, new LoginObserver(this, 1)));
            }
        }
        LoginViewModel loginViewModel3 = ((LoginViewModel)viewModel);
        if (loginViewModel3 != null) {
            z_2 liveData = loginViewModel3.errorData;
            if (liveData != null) {
                liveData.e(this, new ObserverWrapper(6, new LoginObserver(this, 2)));
            }
        }
        LoginViewModel loginViewModel4 = ((LoginViewModel)viewModel);
        if (loginViewModel4 != null) {
            z_2 liveData = loginViewModel4.accountData;
            if (liveData != null) {
                liveData.e(this, new ObserverWrapper(6, new LoginObserver(this, 3)));
            }
        }
        LoginViewModel loginViewModel5 = ((LoginViewModel)viewModel);
        if (loginViewModel5 != null) {
            z_2 liveData = loginViewModel5.profileData;
            if (liveData != null) {
                liveData.e(this, new ObserverWrapper(6, new LoginObserver(this, 4)));
            }
        }
        LoginViewModel loginViewModel6 = ((LoginViewModel)viewModel);
        if (loginViewModel6 != null) {
            z_2 liveData = loginViewModel6.stateData;
            if (liveData != null) {
                liveData.e(this, new ObserverWrapper(6, new LoginObserver(this, 5)));
            }
        }
    }

    @Override
    public void initData() {
        // Build the styled text for the TextView
        o_2 spannableBuilder = o_2.g(binding != null ? ((TwoLayoutBaseBinding)binding).titleText : null);

        // Build the first part of the text
        spannableBuilder.a(getString(2131820649));
        spannableBuilder.e(11);
        spannableBuilder.m = true;
        spannableBuilder.d = ColorResolver.getColor(2131034192);

        // Build the link
        spannableBuilder.a(" ");
        spannableBuilder.a(getString(2131820746));
        spannableBuilder.e(13);
        spannableBuilder.m = true;
        spannableBuilder.d = ColorResolver.getColor(2131034992);
        int color = ColorResolver.getColor(2131034992);
        // Index 0 marks the first link. The second link uses 1.
        LinkClickListener listener = new LinkClickListener(this, 0);
        // Links only react to taps with a movement method set
        TextView textView = spannableBuilder.a;
        // A movement method is set only if the view has none, so an existing one is left in place.
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The click span is set after the link text and its style, before the next append.
        spannableBuilder.o = new g_2(color, listener);

        // Build the second part of the text
        spannableBuilder.a(" ");
        spannableBuilder.a(getString(2131820652));
        spannableBuilder.e(11);
        spannableBuilder.m = true;
        spannableBuilder.d = ColorResolver.getColor(2131034192);

        // Build the second link
        spannableBuilder.a(" ");
        spannableBuilder.a(getString(2131820781));
        spannableBuilder.e(13);
        spannableBuilder.m = true;
        spannableBuilder.d = ColorResolver.getColor(2131034992);
        int color2 = ColorResolver.getColor(2131034992);
        LinkClickListener listener2 = new LinkClickListener(this, 1);
        TextView textView2 = spannableBuilder.a;
        if (textView2 != null && textView2.getMovementMethod() == null) {
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        spannableBuilder.o = new g_2(color2, listener2);

        // Apply the built text
        spannableBuilder.c();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // After the framework hook, results are passed on with this activity as receiver. That is
        // how d and b are reached.
        O1.j_2.o(i, permissions, grantResults, this);
    }

    @Override
    public int getLayoutId() {
        return 2131427382;
    }

    public final void handleConsentResult() {
        T_2  consentInfo = this.consentInformation;
        // Both actions start only when a() is true. Otherwise nothing is saved.
        if (consentInfo.a()) {
            N6.c_2 dispatcher = F_2.b;
            x_2.l(x_2.b(dispatcher), null, 0, new SaveForeverAction(2, null), 3);
            String str = DimensionUtils.TAG;
            x_2.l(x_2.b(dispatcher), null, 0, new ConsentAction(2, null), 3);
        }
    }

    public String loginHint;
    public final int permissionRequestCode = 1;
    public final f.b_2 pictureLauncher;
    public final f.b_2 permissionLauncher;

    @Override
    public final void d(ArrayList arrayList, int i) {
        // Only request code 1 opens the picture launcher. The name is a string resource, then
        // "_picture_", then the current millis, e.g. "…_picture_1712345678901".
        if (i == permissionRequestCode) {
            String str = DimensionUtils.TAG;
            try {
                f.b_2 launcher = pictureLauncher;
                StringBuilder sb = new StringBuilder();
                sb.append(getString(2131820572));
                sb.append("_picture_");
                sb.append(System.currentTimeMillis());
                launcher.a(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getMessage();
                App app = AppContextHolder.context();
                Toast current = c_2.e;
                if (current != null) {
                    current.cancel();
                }
                c_2.e = new Toast(app);
                Toast toast = Toast.makeText(app, message, 1);
                c_2.e = toast;
                toast.setText(message);
                c_2.e.show();
            }
        }
    }

    @Override
    public final void b(int requestCode, List list) {
        if (requestCode == permissionRequestCode) {
            String str = DimensionUtils.TAG;
        }
    }

    public static final int ZERO = 0;
}
