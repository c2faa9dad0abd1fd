/*
 * Runs the login screen. When the stored flag says ads cannot be requested yet, initView asks the
 * consent platform for an update; it also wires the terms checkbox, the email login area and the
 * guest login area. Email and guest login go ahead only while agreedToTerms is true; otherwise a
 * toast asks the user to agree first. initObserver binds six LoginViewModel streams, and initData
 * builds the agreement text with two tappable links. The constructor registers two activity-result
 * launchers. Permission results pass through EasyPermissions into onPermissionsGranted, which
 * starts the picture launcher. handleConsentResult saves the consent state and starts ad setup
 * once ads may be requested.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import app.databinding.ActivityLoginBinding;

import datastore.CanRequestAdsReader;
import datastore.SaveForeverAction;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;

import callbacks.ResultCallback;
import app.billing.AdsInitContinuation;
import callbacks.LoginObserver;
import callbacks.EmailLoginCallback;
import callbacks.LinkClickListener;
import app.billing.ObserverWrapper;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SpanUtils;
import com.solranor.aichat.ToastSlot;
import com.lxj.xpopup.core.BasePopupView;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.TakePictureContract;
import com.solranor.aichat.view.dialog.EmailLoginDialog;
import com.solranor.aichat.view.dialog.UpdateUserInfoDialog;
import com.solranor.aichat.viewmodel.LoginViewModel;

import requests.ConsentRequestConfig;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

import com.lxj.xpopup.core.PopupInfo;

import consent.ConsentInfoListener;
import library.version.ProxyHolder;
import appcontext.AppContextHolder;

/**
 * onPermissionsGranted and onPermissionsDenied below are the EasyPermissions callbacks, fed from onRequestPermissionsResult.
 */
public final class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    public UpdateUserInfoDialog userInfoDialog;
    public UpdateUserInfoDialog pendingUserInfoDialog;
    /**
     * Set in initView only when a consent update is requested, and read by handleConsentResult.
     */
    public ConsentInformation consentInformation;
    /**
     * Starts true, so both login paths work until the user untaps the checkbox.
     */
    public boolean agreedToTerms = true;

    /**
     * registerForActivityResult must be called before the activity is started, and calling it
     * during construction meets that rule. The launchers are final, so they must be assigned here.
     * The two ResultCallback instances are told apart by index 0 and 1.
     */
    public LoginActivity() {
        loginHint = "";
        pictureLauncher = registerForActivityResult(new TakePictureContract(), new ResultCallback(this, 0));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultCallback(this, 1));
    }

    @Override
    public void initView() {
        // The value comes back directly from the call and is cast to Boolean. Only when it is
        // false is a consent update requested.
        if (!((Boolean) CoroutineLauncher.runBlocking(new CanRequestAdsReader(2, null)))) {
            ConsentRequestConfig requestConfig = new ConsentRequestConfig(17);
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
            this.consentInformation = consentInfo;
            ConsentInfoListener successListener = new ConsentInfoListener(this, 7);
            ProxyHolder proxyHolder = new ProxyHolder(this, 6);
            // Following the consent platform's signature, ConsentInfoListener receives success and
            // ProxyHolder receives failure.
            consentInfo.requestConsentInfoUpdate(this, requestConfig.build(), successListener, proxyHolder);
        }
        // Three views share this activity as click listener, and onClick tells them apart by
        // comparing view identity.
        Object binding1 = binding;
        if (binding1 != null) {
            View agreeView = ((ActivityLoginBinding)binding1).imageView;
            if (agreeView != null) {
                agreeView.setOnClickListener(this);
            }
        }
        Object binding2 = binding;
        if (binding2 != null) {
            View emailLoginView = ((ActivityLoginBinding)binding2).contentLayout;
            if (emailLoginView != null) {
                emailLoginView.setOnClickListener(this);
            }
        }
        Object binding3 = binding;
        if (binding3 != null) {
            View guestLoginView = ((ActivityLoginBinding)binding3).footerLayout;
            if (guestLoginView != null) {
                guestLoginView.setOnClickListener(this);
            }
        }
    }

    public void onClick(View v) {
        if (Objects.equals(v, binding != null ? ((ActivityLoginBinding)binding).imageView : null)) {
            // The flag is flipped first, and the icon is then set from the new value, so the
            // checked image always matches agreedToTerms.
            boolean agreed = !agreedToTerms;
            agreedToTerms = agreed;
            AppCompatImageView appCompatImageView = binding != null ? ((ActivityLoginBinding)binding).imageView : null;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(agreed ? R.drawable.terms_checked : R.drawable.terms_unchecked);
            }
        } else if (Objects.equals(v, binding != null ? ((ActivityLoginBinding)binding).contentLayout : null)) {
            if (agreedToTerms) {
                // The popup closes on back press, on a touch outside it, and by auto-dismiss. It
                // draws a shadow and a blurred background and has no anchor view or touch point.
                PopupInfo popupOptions = new PopupInfo();
                java.lang.Boolean trueValue = true;
                popupOptions.isDismissOnBackPressed = trueValue;
                popupOptions.isDismissOnTouchOutside = trueValue;
                popupOptions.autoDismiss = trueValue;
                popupOptions.atView = null;
                popupOptions.watchView = null;
                popupOptions.touchPoint = null;
                popupOptions.hasShadowBg = true;
                popupOptions.hasBlurBg = true;
                BasePopupView dialog = new EmailLoginDialog(this, new EmailLoginCallback(this, 0));
                // Options must be attached before show() shows the dialog.
                dialog.popupInfo = popupOptions;
                dialog.show();
            } else {
                // This uses the same single-toast pattern as elsewhere: any current toast is
                // cancelled, and the new toast replaces it in ToastSlot.current.
                String message = getString(R.string.agree_terms_first);
                App app = AppContextHolder.context();
                Toast current = ToastSlot.current;
                if (current != null) {
                    current.cancel();
                }
                ToastSlot.current = new Toast(app);
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                ToastSlot.current = toast;
                toast.setText(message);
                ToastSlot.current.show();
            }
        } else if (Objects.equals(v, binding != null ? ((ActivityLoginBinding)binding).footerLayout : null)) {
            if (agreedToTerms) {
                // Guest login passes "guest" and two empty strings to the view model after the
                // "Login..." loading dialog appears.
                BaseActivity.showLoading(2, this, "Login...");
                LoginViewModel loginViewModel = ((LoginViewModel)viewModel);
                if (loginViewModel != null) {
                    loginViewModel.login("guest", "", "");
                }
            } else {
                String message = getString(R.string.agree_terms_first);
                App app = AppContextHolder.context();
                Toast current = ToastSlot.current;
                if (current != null) {
                    current.cancel();
                }
                ToastSlot.current = new Toast(app);
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                ToastSlot.current = toast;
                toast.setText(message);
                ToastSlot.current.show();
            }
        }
    }

    @Override
    public void initObserver() {
        // Six observers are registered, LoginObserver indices 0 to 5. Each is bound to this
        // activity's lifecycle and skipped if the view model or its field is null.
        LoginViewModel loginViewModel = ((LoginViewModel)viewModel);
        if (loginViewModel != null) {
            MutableLiveData liveData = loginViewModel.loginData;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(6, new LoginObserver(this, 0)));
            }
        }
        LoginViewModel loginViewModel2 = ((LoginViewModel)viewModel);
        if (loginViewModel2 != null) {
            MutableLiveData liveData = loginViewModel2.successEvent;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(6, new LoginObserver(this, 1)));
            }
        }
        LoginViewModel loginViewModel3 = ((LoginViewModel)viewModel);
        if (loginViewModel3 != null) {
            MutableLiveData liveData = loginViewModel3.errorData;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(6, new LoginObserver(this, 2)));
            }
        }
        LoginViewModel loginViewModel4 = ((LoginViewModel)viewModel);
        if (loginViewModel4 != null) {
            MutableLiveData liveData = loginViewModel4.errorEvent;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(6, new LoginObserver(this, 3)));
            }
        }
        LoginViewModel loginViewModel5 = ((LoginViewModel)viewModel);
        if (loginViewModel5 != null) {
            MutableLiveData liveData = loginViewModel5.updateInfoResult;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(6, new LoginObserver(this, 4)));
            }
        }
        LoginViewModel loginViewModel6 = ((LoginViewModel)viewModel);
        if (loginViewModel6 != null) {
            MutableLiveData liveData = loginViewModel6.loginResult;
            if (liveData != null) {
                liveData.observe(this, new ObserverWrapper(6, new LoginObserver(this, 5)));
            }
        }
    }

    @Override
    public void initData() {
        // Build the styled text for the TextView
        SpanUtils spannableBuilder = SpanUtils.with(binding != null ? ((ActivityLoginBinding)binding).titleText : null);

        // Build the first part of the text
        spannableBuilder.append(getString(R.string.agreement_prefix));
        // The true flag makes the size count in sp, so the text follows the user's font scale.
        spannableBuilder.setFontSize(11, true);
        spannableBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.agreement_text));

        // Build the link
        spannableBuilder.append(" ");
        spannableBuilder.append(getString(R.string.terms_of_service));
        spannableBuilder.setFontSize(13, true);
        spannableBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.accent));
        int color = ContextCompat.getColor(this, R.color.accent);
        LinkClickListener listener = new LinkClickListener(this, 0);
        // Links only react to taps with a movement method set
        TextView textView = binding != null ? ((ActivityLoginBinding)binding).titleText : null;
        // The movement method is set only when none is present, so an existing one is kept.
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The click span covers the piece appended last, the terms text, with no underline.
        // Listener index 0 marks it as the first link.
        spannableBuilder.setClickSpan(color, false, listener);

        // Build the second part of the text
        spannableBuilder.append(" ");
        spannableBuilder.append(getString(R.string.agreement_and));
        spannableBuilder.setFontSize(11, true);
        spannableBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.agreement_text));

        // Build the second link
        spannableBuilder.append(" ");
        spannableBuilder.append(getString(R.string.privacy_policy));
        spannableBuilder.setFontSize(13, true);
        spannableBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.accent));
        // The second link repeats the same steps with listener index 1, so the two links are told
        // apart by index.
        int color2 = ContextCompat.getColor(this, R.color.accent);
        LinkClickListener listener2 = new LinkClickListener(this, 1);
        TextView textView2 = binding != null ? ((ActivityLoginBinding)binding).titleText : null;
        // By now the first link has set the movement method, so this check normally finds it
        // already present.
        if (textView2 != null && textView2.getMovementMethod() == null) {
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        spannableBuilder.setClickSpan(color2, false, listener2);

        // Apply the built text
        spannableBuilder.create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework hook, results are passed on with this activity as receiver. That is
        // how onPermissionsGranted and onPermissionsDenied are reached.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * consentInformation is dereferenced without a check, so this relies on initView having
     * requested a consent update first.
     */
    public final void handleConsentResult() {
        ConsentInformation consentInfo = this.consentInformation;
        // Both actions start only when canRequestAds() is true. Otherwise nothing is saved.
        if (consentInfo.canRequestAds()) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // Each action gets its own scope on the IO dispatcher, so saving and ad setup run
            // independently, and their finishing order is not fixed.
            CoroutineLauncher.launch(CoroutineLauncher.createScope(dispatcher), null, 0, new SaveForeverAction(2, null), 3);
            CoroutineLauncher.launch(CoroutineLauncher.createScope(dispatcher), null, 0, new AdsInitContinuation(2, null), 3);
        }
    }

    public String loginHint;
    /**
     * Both permission callbacks compare against this code, and results for any other code are
     * ignored.
     */
    public final int permissionRequestCode = 1;
    public final ActivityResultLauncher<String> pictureLauncher;
    public final ActivityResultLauncher<String> pickImageLauncher;

    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
        // The launcher gets a name such as "<app_name>_picture_12345", where the last part is the
        // current time in milliseconds, so each capture gets a new name.
        if (requestCode == permissionRequestCode) {
            try {
                ActivityResultLauncher<String> launcher = pictureLauncher;
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.app_name));
                sb.append("_picture_");
                sb.append(System.currentTimeMillis());
                launcher.launch(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getMessage();
                App app = AppContextHolder.context();
                Toast current = ToastSlot.current;
                if (current != null) {
                    current.cancel();
                }
                ToastSlot.current = new Toast(app);
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_LONG);
                ToastSlot.current = toast;
                toast.setText(message);
                ToastSlot.current.show();
            }
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List list) {
        if (requestCode == permissionRequestCode) {
        }
    }

    public static final int ZERO = 0;
}
