/*
 * Shows the user's favourites in a pull-to-refresh list whose toolbar opens ShopActivity. initView
 * registers the fragment with the default EventBus, and onDestroy unregisters it. The list reloads
 * through loadFavorites on initial load, on pull-to-refresh and on every CollectStatusEvent.
 * Observers follow App.userState and the ViewModel's favoriteList. The file's extension function
 * sends the GET request for that list.
 */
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
import app.databinding.FragmentFavoriteBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import handlers.FavoriteObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import listeners.FavoriteClickListener
import org.greenrobot.eventbus.ThreadMode
import library.version.ProxyHolder
import network.ApiClient
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FavoriteFragment : BaseFragment<MainViewModel, FragmentFavoriteBinding>(), OnRefreshListener, View.OnClickListener {
    /**
     * Created in initView; item clicks go to a FavoriteClickListener.
     */
    var favoriteAdapter: MultiItemAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    override fun initView() {
        if (activity != null) (activity as MainActivity).refreshStatusBar()
        // Paired with the unregister in onDestroy; collectStatusUpdate receives events only while
        // the fragment is registered.
        EventBus.getDefault().register(this)
        favoriteAdapter = MultiItemAdapter(11)
        favoriteAdapter?.itemClickListener = FavoriteClickListener(this, 10)
        favoriteAdapter?.enableEmptyView()
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = favoriteAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        // With load-more off, the list changes only through a full reload.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.toolbar.setOnClickListener(this)
    }

    override fun observeViewModel() {
        // App.userState is shared app-wide; this observer stops with the fragment's lifecycle.
        App.userState.observe(this, ObserverWrapper(13, FavoriteObserver(this, 0)))
        viewModel?.favoriteList?.observe(this, ObserverWrapper(13, FavoriteObserver(this, 1)))
    }

    override fun loadData() {
        viewModel?.loadFavorites()
    }

    /**
     * Delivered on the main thread. The event's contents are ignored, and any change in collect
     * status reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectStatusUpdate(collectStatusEvent: CollectStatusEvent) {
        viewModel?.loadFavorites()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.loadFavorites()
    }

    override fun onClick(view: View?) {
        if (view === binding.toolbar) {
            // Does nothing when the fragment is detached and has no context.
            context?.let { it.startActivity(Intent(it, ShopActivity::class.java)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the default EventBus would keep a reference to the destroyed fragment and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }
}

/** The user's favourite roles (GET /v1/collect_list), answered into favoriteList by ProxyHolder kind 14. */
fun MainViewModel.loadFavorites() = ApiClient.get("https://backend.example/v1/collect_list", ProxyHolder(this, 14))
