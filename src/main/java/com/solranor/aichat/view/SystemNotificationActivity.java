package com.solranor.aichat.view;

import app.chat.adapter.MultiItemAdapter;

import app.databinding.SystemNotificationBinding;

import app.ui.callbacks.UiResultHandler;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import callbacks.ClickAction;
import callbacks.ResultObserver;

import app.api.request.LoadMessagesTask;

import X5.d_2;

import refresh.RefreshListener;

import androidx.lifecycle.L_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solranor.aichat.R;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.SystemNotificationViewModel;

/**
 * System notification list. Pull-to-refresh reruns the same load task as the first load.
 */
public final class SystemNotificationActivity extends BaseActivity<SystemNotificationViewModel, SystemNotificationBinding> implements RefreshListener {
    public MultiItemAdapter notificationAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.system_notification;
    }

    @Override
    public final void initView() {
        initStatusBar();
        notificationAdapter = new MultiItemAdapter(14);
        // The adapter is initialised before it is attached to the list.
        notificationAdapter.initialize();
        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            }
        }
        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setAdapter(notificationAdapter);
            }
        }
        if (binding != null) {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.v0 = this;
            }
        }
        if (binding != null) {
            if (binding.backButton != null) {
                // The back button is wired only when the binding exists.
                binding.backButton.setOnClickListener(new ClickAction(this, 4));
            }
        }
    }

    @Override
    public final void initObserver() {
        if (viewModel != null) {
            if (viewModel.notificationList != null) {
                viewModel.notificationList.e(this, new ResultObserver(new UiResultHandler(this, 5), 2));
            }
        }
    }

    @Override
    public final void initData() {
        if (viewModel != null) {
            CoroutineLauncher.launch(L_2.f(viewModel), DispatcherHolder.mainDispatcher, 0, new LoadMessagesTask(viewModel, null), 2);
        }
    }

    @Override
    public final void onRefresh(d_2 refreshLayout) {
        if (viewModel != null) {
            CoroutineLauncher.launch(L_2.f(viewModel), DispatcherHolder.mainDispatcher, 0, new LoadMessagesTask(viewModel, null), 2);
        }
    }
}
