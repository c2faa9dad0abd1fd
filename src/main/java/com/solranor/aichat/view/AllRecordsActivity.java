/*
 * Every binding lookup is null-checked, so a missing binding or view just skips that step instead
 * of failing. The steps connect as follows: initView points the refresh layout's events at
 * onRefresh, and initData's autoRefresh call reaches onRefresh without a user gesture. onRefresh
 * starts the load on the view model's coroutine scope, and initObserver is where the results
 * arrive. The only state held here is the adapter, which initData creates and attaches to a
 * vertical list.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import app.chat.adapter.MultiItemAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.BackClickListener;
import app.billing.ObserverWrapper;

import app.databinding.ActivityFlowerDetailBinding;

import request.LoadRecordsRequest;

import app.ui.callbacks.UiResultHandler;

import android.view.View;

import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.AllRecordsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen listing records in a pull-to-refresh list. Each refresh asks the view model to reload,
 * and the results come back through its recordsData LiveData.
 */
public final class AllRecordsActivity extends BaseActivity<AllRecordsViewModel, ActivityFlowerDetailBinding> implements OnRefreshListener {

    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned in initData. Reading it before then goes through Kotlin's uninitialized-property
     * check and throws rather than returning null.
     */
    public MultiItemAdapter allRecordsAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_flower_detail;
    }


    @Override
    public final void initView() {
        ActivityFlowerDetailBinding binding_1 = this.binding;
        if (binding_1 != null) {
            View view = (View) binding_1.imageView;
            if (view != null) {
                view.setOnClickListener(new BackClickListener(this, 0));
            }
        }
        ActivityFlowerDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SmartRefreshLayout smartRefreshLayout = currentBinding.refreshLayout;
            if (smartRefreshLayout != null) {
                // With load-more off, the layout only raises refresh events, and onRefresh handles
                // those.
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
        ActivityFlowerDetailBinding binding_3 = this.binding;
        if(binding_3 != null) {
            SmartRefreshLayout smartRefreshLayout = binding_3.refreshLayout;
            if(smartRefreshLayout != null) {
                // Without this listener, neither the pull gesture nor the autoRefresh call in
                // initData would reach onRefresh, and nothing would ever load.
                smartRefreshLayout.setOnRefreshListener(this);
            }
        }
    }

    @Override
    public final void initObserver() {
        AllRecordsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.recordsData;
            if (liveData != null) {
                UiResultHandler resultCallback = new UiResultHandler(this, 1);
                // The activity is passed as the LifecycleOwner, so LiveData delivers updates only
                // while the screen is active and drops the observer when it is destroyed.
                liveData.observe(this,  new ObserverWrapper(0, resultCallback));
            }
        }
    }

    @Override
    public final void initData() {
        // The adapter must exist before the attach step below, which otherwise throws.
        this.allRecordsAdapter = new MultiItemAdapter(0);
        this.allRecordsAdapter.enableEmptyView();
        ActivityFlowerDetailBinding binding = this.binding;
        RecyclerView recyclerView = null;
        recyclerView = binding != null ? (RecyclerView) binding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        ActivityFlowerDetailBinding binding_1 = this.binding;
        recyclerView = binding_1 != null ? (RecyclerView) binding_1.recyclerView : null;
        if (recyclerView != null) {
            MultiItemAdapter multiItemAdapter = this.allRecordsAdapter;
            if (multiItemAdapter == null) {
                // This Kotlin helper always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("allRecordsAdapter");
                throw null;
            }
            recyclerView.setAdapter(multiItemAdapter);
        }
        ActivityFlowerDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SmartRefreshLayout smartRefreshLayout = currentBinding.refreshLayout;
            if (smartRefreshLayout != null) {
                // autoRefresh starts the refresh animation and calls the registered listener, so
                // the first load runs as soon as the screen opens.
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Throws if the layout is null, per the Kotlin non-null parameter contract.
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        AllRecordsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The request runs on the IO dispatcher inside the view model's scope, so it is
            // cancelled when that view model is cleared. The 0 and 2 are passed to the launcher
            // unchanged.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadRecordsRequest(viewModel, null), 2);
        }
    }
}
