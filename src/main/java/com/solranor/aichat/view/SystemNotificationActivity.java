/*
 * Displays system notifications in a vertical list with an empty view. LoadMessagesTask runs on
 * the view model's IO scope both at start and on each pull-to-refresh, and the notificationList
 * LiveData result is passed to UiResultHandler, which is given this activity.
 */
package com.solranor.aichat.view;

import app.chat.adapter.MultiItemAdapter;

import app.databinding.SystemNotificationBinding;

import app.ui.callbacks.UiResultHandler;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import callbacks.ClickAction;
import app.billing.ObserverWrapper;

import app.api.request.LoadMessagesTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.SystemNotificationViewModel;

public final class SystemNotificationActivity extends BaseActivity<SystemNotificationViewModel, SystemNotificationBinding> implements OnRefreshListener {
    public MultiItemAdapter notificationAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_system_notification;
    }

    @Override
    public final void initView() {
        initStatusBar();
        // View type 14 selects the notification item layout in the shared multi-item adapter, and
        // the empty view covers a list with no entries.
        notificationAdapter = new MultiItemAdapter(14);
        notificationAdapter.enableEmptyView();
        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            }
        }
        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setAdapter(notificationAdapter);
            }
        }
        if (binding != null) {
            if (binding.refreshLayout != null) {
                // Registering the activity sends pulls to onRefresh below.
                binding.refreshLayout.setOnRefreshListener(this);
            }
        }
        if (binding != null) {
            if (binding.backButton != null) {
                // The back button is handled by ClickAction with mode 4 instead of an onClick in
                // this class.
                binding.backButton.setOnClickListener(new ClickAction(this, 4));
            }
        }
    }

    @Override
    public final void initObserver() {
        if (viewModel != null) {
            if (viewModel.notificationList != null) {
                viewModel.notificationList.observe(this, new ObserverWrapper(2, new UiResultHandler(this, 5)));
            }
        }
    }

    @Override
    public final void initData() {
        if (viewModel != null) {
            // The initial load uses the same task as a manual refresh, so both paths deliver their
            // result through the notificationList observer.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadMessagesTask(viewModel, null), 2);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        if (viewModel != null) {
            // A new task is launched on every pull, and this method does not end the refresh
            // indicator itself.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadMessagesTask(viewModel, null), 2);
        }
    }
}
