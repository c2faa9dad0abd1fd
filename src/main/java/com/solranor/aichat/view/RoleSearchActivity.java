/*
 * Runs the role search screen. initView sets up two adapters: hot words in a Flexbox row layout
 * and search results in a vertical list. It attaches an editor-action listener and a text watcher
 * to the search input, plus a back-press dispatcher callback. observeViewModel sends searchResult
 * updates to a UiResultHandler. updateUI splits the configured hot words on ";" and shows or hides
 * the hot-word panel.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import androidx.lifecycle.MutableLiveData;

import app.chat.adapter.MultiItemAdapter;

import app.databinding.RoleSearchBinding;

import kotlin.text.StringsKt;
import app.ui.callbacks.UiResultHandler;

import viewcallbacks.BackPressedCallback;
import app.billing.ObserverWrapper;
import viewcallbacks.RoleSearchItemClickListener;
import viewcallbacks.SearchEditorActionListener;
import app.billing.SearchTextWatcher;

import com.chad.library.adapter4.BaseQuickAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.viewmodel.RoleSearchViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RoleSearchActivity extends BaseActivity<RoleSearchViewModel, RoleSearchBinding> implements View.OnClickListener {

    /**
     * Created in initView and null before that. updateUI checks it for null before submitting the
     * hot-word list.
     */
    public MultiItemAdapter hotWordAdapter;

    /**
     * Adapter for the vertical result list, created in initView with its empty view enabled.
     */
    public MultiItemAdapter searchResultAdapter;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_role_search;
    }

    @Override
    public final void initView() {
        View view;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        TextView textView;
        MultiItemAdapter adapter = new MultiItemAdapter(12);
        this.hotWordAdapter = adapter;
        // The hot-word and result adapters share RoleSearchItemClickListener and are told apart by
        // index 0 and 1.
        adapter.setOnItemClickListener(new RoleSearchItemClickListener(this, 0));
        RoleSearchBinding binding = (RoleSearchBinding) this.binding;
        if (binding != null && (recyclerView2 = binding.hotWordList) != null) {
            // With the row direction, hot-word items are laid out side by side along the row.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            recyclerView2.setLayoutManager(layoutManager);
        }
        RoleSearchBinding binding2 = (RoleSearchBinding) this.binding;
        if (binding2 != null && (recyclerView = binding2.hotWordList) != null) {
            recyclerView.setAdapter(this.hotWordAdapter);
        }
        MultiItemAdapter adapter2 = new MultiItemAdapter(13);
        this.searchResultAdapter = adapter2;
        adapter2.enableEmptyView();
        BaseQuickAdapter adapter3 = this.searchResultAdapter;
        if (adapter3 != null) {
            adapter3.setOnItemClickListener(new RoleSearchItemClickListener(this, 1));
        }
        RoleSearchBinding binding3 = (RoleSearchBinding) this.binding;
        if (binding3 != null && (recyclerView = binding3.resultList) != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        RoleSearchBinding binding4 = (RoleSearchBinding) this.binding;
        if (binding4 != null && (recyclerView = binding4.resultList) != null) {
            recyclerView.setAdapter(this.searchResultAdapter);
        }
        RoleSearchBinding binding6 = (RoleSearchBinding) this.binding;
        if (binding6 != null && (textView = binding6.searchInput) != null) {
            textView.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        }
        RoleSearchBinding binding7 = (RoleSearchBinding) this.binding;
        if (binding7 != null && (textView = binding7.searchInput) != null) {
            textView.addTextChangedListener(new SearchTextWatcher(this, 1));
        }
        // Registers BackPressedCallback variant 1 with the dispatcher for system back presses.
        // This is separate from the backView click handling in onClick.
        BackPressedCallback backPressedCallback = new BackPressedCallback(this, 1);
        this.getOnBackPressedDispatcher().addCallback(backPressedCallback);
        RoleSearchBinding binding8 = (RoleSearchBinding) this.binding;
        if (binding8 != null && (view = binding8.clearView) != null) {
            view.setOnClickListener(this);
        }
        RoleSearchBinding binding9 = (RoleSearchBinding) this.binding;
        // Without a backView there is nothing left to wire, so the method returns.
        if (binding9 == null || (view = binding9.backView) == null) {
            return;
        }
        view.setOnClickListener(this);
    }

    /**
     * Clearing sets the input text to "", which also fires the text watcher added in initView.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RoleSearchBinding roleSearchBinding = (RoleSearchBinding) this.binding;
        if (Intrinsics.areEqual(view, roleSearchBinding != null ? roleSearchBinding.clearView : null)) {
            RoleSearchBinding roleSearchBinding2 = (RoleSearchBinding) this.binding;
            if (roleSearchBinding2 != null) {
                TextView inputView = roleSearchBinding2.searchInput;
                if (inputView != null) {
                    inputView.setText("");
                }
            }
        } else {
            RoleSearchBinding roleSearchBinding3 = (RoleSearchBinding) this.binding;
            if (Intrinsics.areEqual(view, roleSearchBinding3 != null ? roleSearchBinding3.backView : null)) {
                // If resultList is visible but searchInput is null, the method still returns
                // without finishing. finish runs only when the result list is missing or not
                // visible.
                RoleSearchBinding roleSearchBinding4 = (RoleSearchBinding) this.binding;
                if (roleSearchBinding4 != null) {
                    View resultView = roleSearchBinding4.resultList;
                    // While results are shown, back clears the query instead of leaving
                    if (resultView != null && resultView.getVisibility() == View.VISIBLE) {
                        TextView textView2;
                        RoleSearchBinding roleSearchBinding5 = (RoleSearchBinding) this.binding;
                        if (roleSearchBinding5 != null && (textView2 = roleSearchBinding5.searchInput) != null) {
                            textView2.setText("");
                            return;
                        }
                        return;
                    }
                }
                finish();
            }
        }
    }

    /**
     * A null view model or a null searchResult field leaves results unobserved. Otherwise
     * UiResultHandler variant 3 receives each update while this activity's lifecycle allows it.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void observeViewModel() {
        MutableLiveData liveData;
        RoleSearchViewModel viewModel = (RoleSearchViewModel) this.viewModel;
        if (viewModel != null && (liveData = viewModel.searchResult) != null) {
            UiResultHandler uiResultHandler = new UiResultHandler(this, 3);
            ObserverWrapper callbackObserver = new ObserverWrapper(1, uiResultHandler);
            liveData.observe(this, callbackObserver);
        }
    }

    @Override // com.solranor.aichat.base.BaseActivity
    public final void updateUI() {
        // A null or empty hot_words string hides the panel and returns before any list is
        // submitted.
        String hotWords = App.globalConfig.getConfig().getHot_words();
        if (TextUtils.isEmpty(hotWords)) {
            RoleSearchBinding roleSearchBinding = (RoleSearchBinding) this.binding;
            View hotWordsView = roleSearchBinding != null ? roleSearchBinding.hotWordsPanel : null;
            if (hotWordsView != null) {
                hotWordsView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        BaseQuickAdapter adapter = this.hotWordAdapter;
        if (adapter != null) {
            // Kotlin's split keeps empty pieces, so "a;b;c" gives three words and "a;b;" gives
            // "a", "b" and "".
            adapter.submitList(StringsKt.split(hotWords, new String[]{";"}, false, 0));
        }
        RoleSearchBinding roleSearchBinding2 = (RoleSearchBinding) this.binding;
        View hotWordsView2 = roleSearchBinding2 != null ? roleSearchBinding2.hotWordsPanel : null;
        // The panel is made visible here because an earlier call may have hidden it.
        if (hotWordsView2 != null) {
            hotWordsView2.setVisibility(View.VISIBLE);
        }
    }
}
