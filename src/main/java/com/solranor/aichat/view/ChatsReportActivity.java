/*
 * Builds the category list from the global config, shows it through a LanguageAdapter, and on
 * submit reads the trimmed text and the selected category, then launches a FeedbackTask on the
 * view model's scope with the IO dispatcher. feedbackResult and errorMessage both hide the loading
 * indicator and toast their message. Only feedbackResult closes the screen, so after an error the
 * user can edit the text and send again.
 */
package com.solranor.aichat.view;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.request.FeedbackTask;
import app.billing.ToastLambda;
import app.chat.adapter.LanguageAdapter;
import app.databinding.SearchLayoutBinding;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/**
 * Feedback on a character (extra role_id; without it the feedback names no role): one category of
 * the configured list (feedback_cate_list, ";"-separated) and a text, sent to /user/feedback.
 */
public final class ChatsReportActivity extends BaseActivity<ReportViewModel, SearchLayoutBinding> implements View.OnClickListener {
    public Integer roleId;
    public LanguageAdapter cateAdapter;
    public final ArrayList<String> categories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chats_report;
    }

    @Override
    public void initView() {
        initStatusBar();
        // hasExtra is checked first, so a missing extra leaves roleId null instead of taking the 0
        // default.
        roleId = getIntent().hasExtra("role_id") ? Integer.valueOf(getIntent().getIntExtra("role_id", 0)) : null;
        // With no config loaded, the list is empty and no categories appear. For example, "Spam;
        // ;Abuse" gives [Spam, Abuse]: blank entries are dropped and the rest are trimmed.
        String list = App.globalConfig != null ? App.globalConfig.getConfig().getFeedback_cate_list() : "";
        for (String cate : list.split(";")) {
            if (!cate.trim().isEmpty()) {
                categories.add(cate.trim());
            }
        }
        cateAdapter = new LanguageAdapter();
        if (binding == null) {
            return;
        }
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(cateAdapter);
        // The adapter is given the same list object that onClick indexes with the selected
        // position.
        cateAdapter.submitList(categories);
        binding.closeIcon.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
    }

    @Override
    public void initObserver() {
        if (viewModel == null) {
            return;
        }
        viewModel.feedbackResult.observe(this, message -> {
            hideLoading();
            ToastLambda.plainToast.invoke(message);
            finish();
        });
        viewModel.errorMessage.observe(this, message -> {
            hideLoading();
            ToastLambda.plainToast.invoke(message);
        });
    }

    @Override
    public void onClick(View v) {
        if (binding == null) {
            return;
        }
        if (v == binding.closeIcon) {
            finish();
            return;
        }
        String text = String.valueOf(binding.searchInput.getText()).trim();
        if (TextUtils.isEmpty(text)) {
            ToastLambda.plainToast.invoke(getString(R.string.message_cannot_be_empty));
            return;
        }
        // LanguageAdapter kind 1 keeps the one selected position as the TRUE key of its data map.
        String cate = categories.isEmpty() ? "" : categories.get(0);
        // With nothing selected, the first category is sent; with an empty list, the category is
        // the empty string. The key is checked against the list size before it is used as an
        // index.
        for (Map.Entry<?, ?> e : ((HashMap<?, ?>) cateAdapter.data).entrySet()) {
            if (Boolean.TRUE.equals(e.getValue()) && (Integer) e.getKey() < categories.size()) {
                cate = categories.get((Integer) e.getKey());
            }
        }
        if (viewModel != null) {
            // This loading indicator is hidden by both observers in initObserver.
            BaseActivity.showLoading(3, this, null);
            // roleId stays null when the screen was opened without a role, and it is passed to the
            // task as it is.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new FeedbackTask(roleId, cate, text, viewModel, null), 2);
        }
    }
}
