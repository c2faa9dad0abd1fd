/*
 * Shows an intimacy ranking: a vertical list drawn by IntimacyRankAdapter, plus three top slots
 * filled by the private bind helpers, which the companion object exposes. Loading starts in
 * loadData, in onRefresh or when a ChatEndUpdateEvent arrives. Each of these runs RankLoader on
 * Dispatchers.IO in the view model's scope, and results are observed through intimacyRank with
 * ObserverWrapper and UiResultHandler. A tap on a list row or a top-slot image opens
 * CharacterDetailActivity with that character's id. EventBus registration in initView is paired
 * with unregistration in onDestroyView.
 */
package com.solranor.aichat.view.fragments

import com.solranor.aichat.R
import app.chat.adapter.IntimacyRankAdapter
import com.solranor.aichat.utils.ImageLoader
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.events.ChatEndUpdateEvent
import com.solranor.aichat.model.IntimacyRankItemBean
import com.solranor.aichat.view.CharacterDetailActivity
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.viewmodel.HeartbeatViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.billing.ObserverWrapper
import app.ui.callbacks.UiResultHandler
import app.databinding.ListFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import loader.RankLoader
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HeartbeatFragment : BaseFragment<HeartbeatViewModel, ListFragmentBinding>(), OnRefreshListener,
    View.OnClickListener {
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: IntimacyRankAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_heartbeat
    }

    override fun initView() {
        if (activity != null) {
            (activity as MainActivity).refreshStatusBar()
        }
        // Events reach this fragment only between here and the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
        adapter = IntimacyRankAdapter()
        // A null row item passes a null id to CharacterDetailActivity.start rather than skipping
        // the launch.
        adapter.onItemListener = { item: IntimacyRankItemBean?, _: Int ->
            CharacterDetailActivity.start(
                context, item?.id
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // With load-more off, pull-to-refresh is the only gesture that triggers a reload.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        
        // Each top slot has two images wired to the same listener, and onClick maps each pair to
        // one rank index.
        binding.imageView3.setOnClickListener(this)
        binding.imageView6.setOnClickListener(this)
        binding.imageView9.setOnClickListener(this)
        
        binding.imageView2.setOnClickListener(this)
        binding.imageView5.setOnClickListener(this)
        binding.imageView8.setOnClickListener(this)
    }

    override fun initObserver() {
        // 填充第一 二 三
        // 0, 1, 2
        viewModel?.intimacyRank?.observe(this, ObserverWrapper(9, UiResultHandler(this, 9)))
    }

    override fun loadData() {
        viewModel?.let {
            // The launch happens in viewModelScope, so it is cancelled when the view model is
            // cleared; if viewModel is null, nothing loads.
            CoroutineLauncher.launch(
                scope = it.viewModelScope,
                context = Dispatchers.IO,
                start = 0,
                block = RankLoader(it, null),
                mask = 2,
            )
        }
    }

    /**
     * Runs the same RankLoader launch as loadData, so a pull and a first load fetch the same data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.let {
            CoroutineLauncher.launch(
                scope = it.viewModelScope,
                context = Dispatchers.IO,
                start = 0,
                block = RankLoader(it, null),
                mask = 2,
            )
        }
    }

    override fun onClick(v: View?) {
        // Each pair of image views opens the character at one rank index: 3 and 2 for index 0, 6
        // and 5 for index 1, 9 and 8 for index 2. Before any rank data arrives, the id passed is
        // null, as it is for a rank the loaded list does not reach.
        if (v == binding.imageView3 || v == binding.imageView2) {
            CharacterDetailActivity.start(context, viewModel?.intimacyRank?.value?.list?.getOrNull(0)?.id)
        } else if (v == binding.imageView6 || v == binding.imageView5) {
            CharacterDetailActivity.start(context, viewModel?.intimacyRank?.value?.list?.getOrNull(1)?.id)
        } else if (v == binding.imageView9 || v == binding.imageView8) {
            CharacterDetailActivity.start(context, viewModel?.intimacyRank?.value?.list?.getOrNull(2)?.id)
        }
    }

    /**
     * 第一 二 三
     */
    private fun bindFirstRankItem(data: IntimacyRankItemBean) {
        // The first slot uses textView2 for the name, imageView1 for the avatar and textView1 for
        // the intimacy value. The second and third slots repeat this layout with their own views.
        binding.textView2.text = data.name
        ImageLoader.loadAvatar(binding.imageView1, data.avatar)
        binding.textView1.text = data.intimacy.toString()
    }

    private fun bindSecondRankItem(data: IntimacyRankItemBean) {
        binding.textView4.text = data.name
        ImageLoader.loadAvatar(binding.imageView4, data.avatar)
        binding.textView3.text = data.intimacy.toString()
    }

    private fun bindThirdRankItem(data: IntimacyRankItemBean) {
        binding.textView6.text = data.name
        ImageLoader.loadAvatar(binding.imageView7, data.avatar)
        binding.textView5.text = data.intimacy.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRoleIntimacy(intimacy: ChatEndUpdateEvent) {
        // The event's contents are not read; any chat end reloads the whole ranking.
        loadData()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This matches the registration in initView, so a recreated view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * These static forwarders let callers holding a fragment instance reach the private bind
     * helpers.
     */
    companion object {
        /** Static entries for UiResultHandler kind 9, which fills the top three. */
        @JvmStatic
        fun bindFirstRankItem(fragment: HeartbeatFragment, data: IntimacyRankItemBean) = fragment.bindFirstRankItem(data)

        @JvmStatic
        fun bindSecondRankItem(fragment: HeartbeatFragment, data: IntimacyRankItemBean) = fragment.bindSecondRankItem(data)

        @JvmStatic
        fun bindThirdRankItem(fragment: HeartbeatFragment, data: IntimacyRankItemBean) = fragment.bindThirdRankItem(data)
    }
}
