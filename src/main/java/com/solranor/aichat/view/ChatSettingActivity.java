/*
 * Wires the settings rows to screens, dialogs and tasks, and routes each view-model LiveData into
 * a ChatSettingUiCallback whose kind number picks how the result is handled. initView sets the
 * click listeners, initObserver subscribes the four server results, initData shows the stored
 * e-mail, and onResume refreshes the chat-language label and the cache size each time the screen
 * comes back to the front. initView, initObserver and onClick return early when the binding or
 * view model they need is null.
 */
package com.solranor.aichat.view;

import android.content.Intent;
import android.view.View;

import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.CacheClearTask;
import com.solranor.aichat.view.dialog.ChangePasswordDialog;
import com.solranor.aichat.view.dialog.EmailLoginDialog;
import com.solranor.aichat.viewmodel.ChatSettingViewModel;

import java.util.Locale;

import app.billing.ChatSettingAccountCallback;
import app.billing.ChatSettingTaskCallback;
import app.billing.ChatSettingUiCallback;
import app.billing.ObserverWrapper;
import app.databinding.ProfileContentBinding;
import app.datastore.SystemPrefs;

/**
 * Account and chat settings: the bound e-mail (bind one), the password, the chat language, the app
 * language, the cache (its size; clear it) and deleting the account. Every result comes back through
 * ChatSettingUiCallback: 0 account deleted, 1 refusal, 2 e-mail bound, 3 password changed,
 * 7 cache size, 8 cache cleared.
 */
public final class ChatSettingActivity extends BaseActivity<ChatSettingViewModel, ProfileContentBinding> implements View.OnClickListener {
    public static final int STATE = 0;

    /** The e-mail being bound; shown and kept once the server accepts it. */
    public String pendingEmail = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void initView() {
        initStatusBar();
        // Copied to a local so that the null check and every listener below use the same
        // reference.
        ProfileContentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.iconView.setOnClickListener(this);
        binding.firstRow.setOnClickListener(this);
        binding.secondRow.setOnClickListener(this);
        binding.thirdRow.setOnClickListener(this);
        binding.fourthRow.setOnClickListener(this);
        binding.fifthRow.setOnClickListener(this);
        // This row is looked up by id and not through the binding, so onClick matches it by id
        // instead of comparing it with a binding field.
        findViewById(R.id.appLanguageRow).setOnClickListener(this);
    }

    @Override
    public void initObserver() {
        ChatSettingViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Kinds 0 to 3 are deletion, refusal, bound e-mail and changed password. Each LiveData is
        // observed with this activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        viewModel.deleteMessage.observe(this, new ObserverWrapper(1, new ChatSettingUiCallback(this, 0)));
        viewModel.errorMessage.observe(this, new ObserverWrapper(1, new ChatSettingUiCallback(this, 1)));
        viewModel.bindResult.observe(this, new ObserverWrapper(1, new ChatSettingUiCallback(this, 2)));
        viewModel.passwordResult.observe(this, new ObserverWrapper(1, new ChatSettingUiCallback(this, 3)));
    }

    @Override
    public void initData() {
        if (binding != null) {
            // Read from App.userInfo only once, when the data is set up; onResume does not read it
            // again.
            binding.valueView.setText(App.userInfo.getEmail());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            // Read again on every resume, so a language picked in ChatLangActivity shows when the
            // user returns.
            binding.subtitleView.setText(SystemPrefs.loadString("data_store_key_of_chat_lang_view"));
        }
        // Sums the internal and external cache directories. getExternalCacheDir can return null
        // when external storage is unavailable, and that value goes to sizeOf unchanged.
        long bytes = CacheClearTask.sizeOf(getCacheDir()) + CacheClearTask.sizeOf(getExternalCacheDir());
        // Divides by 1048576 (1024 × 1024); for example, 3,670,016 bytes shows as "3.5 MB".
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
        new ChatSettingUiCallback(this, 7).invoke(String.format(Locale.ENGLISH, "%.1f MB", bytes / 1048576.0));
    }

    @Override
    public void onClick(View v) {
        ProfileContentBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        // Checked by id first, because this row is not a field of the binding.
        if (v.getId() == R.id.appLanguageRow) {
            startActivity(new Intent(this, AppLanguageActivity.class));
        } else if (v == binding.iconView) {
            finish();
        } else if (v == binding.firstRow) {
            startActivity(new Intent(this, ChatLangActivity.class));
        } else if (v == binding.secondRow) {
            // The password dialog gets account-callback kind 1 and the e-mail dialog gets kind 0.
            // Each dialog calls it only after its own input checks pass.
            new ChangePasswordDialog(this, new ChatSettingAccountCallback(this, 1)).show();
        } else if (v == binding.thirdRow) {
            new EmailLoginDialog(this, new ChatSettingAccountCallback(this, 0)).show();
        } else if (v == binding.fourthRow) {
            // The fourth and fifth rows run task-callback kinds 0 and 1 directly, with no dialog
            // in between.
            new ChatSettingTaskCallback(this, 0).invoke();
        } else if (v == binding.fifthRow) {
            new ChatSettingTaskCallback(this, 1).invoke();
        }
    }
}
