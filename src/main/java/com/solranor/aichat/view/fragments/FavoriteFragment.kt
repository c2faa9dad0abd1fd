package com.solranor.aichat.view.fragments

import app.chat.adapter.MultiItemAdapter
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ObserverWrapper
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.events.CollectStatusEvent
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.view.ShopActivity
import com.solranor.aichat.viewmodel.MainViewModel
import app.databinding.ListPanelBindingBase
import eventbus.EventHub
import eventbus.Subscriber
import handlers.FavoriteObserver
import layouts.RefreshContainer
import listeners.FavoriteClickListener
import org.greenrobot.eventbus.ThreadMode
import refresh.RefreshListener

/**
 * Favorites list. It reloads on pull-to-refresh and whenever a collect status change is posted.
 */
class FavoriteFragment : BaseFragment<MainViewModel, ListPanelBindingBase>(), RefreshListener, View.OnClickListener {
    var favoriteAdapter: MultiItemAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    override fun initView() {
        if (activity != null) (activity as MainActivity).refreshStatusBar()
        // Registration lasts until onDestroy, so events can still arrive while the view is gone.
        EventHub.getDefault().register(this)
        favoriteAdapter = MultiItemAdapter(11)
        favoriteAdapter?.itemClickListener = FavoriteClickListener(this, 10)
        favoriteAdapter?.setup()
        binding.listView.layoutManager = LinearLayoutManager(1)
        binding.listView.adapter = favoriteAdapter
        binding.refreshLayout.refreshListener = this
        binding.refreshLayout.setLoadMoreEnabled(false)
        binding.toolbar.setOnClickListener(this)
    }

    override fun observeViewModel() {
        // The user-state observer is bound to the fragment lifecycle alongside the list observer.
        App.userState.observe(this, ObserverWrapper(13, FavoriteObserver(this, 0)))
        viewModel?.favoriteList?.observe(this, ObserverWrapper(13, FavoriteObserver(this, 1)))
    }

    override fun loadData() {
        viewModel?.loadFavorites()
    }

    /**
     * Runs on the main thread. The event's contents are not read, and any collect change reloads
     * the whole list.
     */
    @Subscriber(threadMode = ThreadMode.MAIN)
    fun collectStatusUpdate(collectStatusEvent: CollectStatusEvent) {
        viewModel?.loadFavorites()
    }

    override fun onRefresh(refreshLayout: RefreshContainer) {
        viewModel?.loadFavorites()
    }

    override fun onClick(view: View?) {
        // A toolbar tap opens the shop screen.
        if (view === binding.toolbar) {
            context?.let { it.startActivity(Intent(it, ShopActivity::class.java)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHub.getDefault().unregister(this)
    }
}
