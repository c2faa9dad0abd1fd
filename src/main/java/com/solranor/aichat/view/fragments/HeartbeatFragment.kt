package com.solranor.aichat.view.fragments

import app.chat.adapter.LoadMoreAdapter
import android.support.v4.media.session.g_2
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
import coroutines.DispatcherHolder
import app.databinding.ListFragmentBinding
import eventbus.EventHub
import eventbus.EventSubscriber
import loader.RankLoader
import org.greenrobot.eventbus.ThreadMode
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

class HeartbeatFragment : BaseFragment<HeartbeatViewModel, ListFragmentBinding>(), OnRefreshListener,
    View.OnClickListener {
    lateinit var adapter: LoadMoreAdapter

    override fun getLayoutId(): Int {
        return 2131427449
    }

    override fun initView() {
        // The host activity is assumed to be MainActivity; any other host fails this cast.
        if (activity != null) {
            (activity as MainActivity).onFragmentInitialized()
        }
        // This registration is paired with the unregister in onDestroyView, so ranking reloads
        // stop once the view is gone.
        EventHub.getDefault().register(this)
        adapter = LoadMoreAdapter()
        // The item may be null, in which case a null id is passed on.
        adapter.onItemListener = { item: IntimacyRankItemBean?, _: Int ->
            CharacterDetailActivity.start(
                context, item?.id
            )
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        // Load-more is off, so only the refresh gesture or loadData fetches data.
        binding!!.refreshLayout.setLoadMoreEnabled(false)
        binding!!.refreshLayout.onRefreshListener = this
        
        binding!!.imageView3.setOnClickListener(this)
        binding!!.imageView6.setOnClickListener(this)
        binding!!.imageView9.setOnClickListener(this)
        
        binding!!.imageView2.setOnClickListener(this)
        binding!!.imageView5.setOnClickListener(this)
        binding!!.imageView8.setOnClickListener(this)
    }

    override fun initObserver() {
        viewModel?.intimacyRank?.observe(this) { bean ->
            bean?.list?.let { list ->
                // 填充第一 二 三
                // 0, 1, 2
                bindFirstRankItem(list[0])
                bindSecondRankItem(list[1])
                bindThirdRankItem(list[2])
            }
        }
    }

    override fun loadData() {
        viewModel?.let {
            CoroutineLauncher.launch(
                scope = it.viewModelScope,
                dispatcher = DispatcherHolder.background,
                handler = RankLoader(it, null),
            )
        }
    }

    /**
     * Pull-to-refresh runs the same loader as loadData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.let {
            CoroutineLauncher.launch(
                scope = it.viewModelScope,
                dispatcher = DispatcherHolder.background,
                handler = RankLoader(it, null),
            )
        }
    }

    override fun onClick(v: View?) {
        // Each pair of image views opens the character at one rank index: 3 and 2 for index 0, 6
        // and 5 for index 1, 9 and 8 for index 2. Before any rank data arrives, the id passed is
        // null.
        if (v == binding!!.imageView3 || v == binding!!.imageView2) {
            CharacterDetailActivity.start(context, viewModel?.intimacyRank?.value?.list?.get(0)?.id)
        } else if (v == binding!!.imageView6 || v == binding!!.imageView5) {
            CharacterDetailActivity.start(context, viewModel?.intimacyRank?.value?.list?.get(1)?.id)
        } else if (v == binding!!.imageView9 || v == binding!!.imageView8) {
            CharacterDetailActivity.start(context, viewModel?.intimacyRank?.value?.list?.get(2)?.id)
        }
    }

    /**
     * 第一 二 三
     */
    private fun bindFirstRankItem(data: IntimacyRankItemBean) {
        binding!!.textView2.text = data.name
        g_2.l(binding!!.imageView1, data.avatar)
        binding!!.textView1.text = data.intimacy.toString()
    }

    private fun bindSecondRankItem(data: IntimacyRankItemBean) {
        binding!!.textView4.text = data.name
        g_2.l(binding!!.imageView4, data.avatar)
        binding!!.textView3.text = data.intimacy.toString()
    }

    private fun bindThirdRankItem(data: IntimacyRankItemBean) {
        binding!!.textView6.text = data.name
        g_2.l(binding!!.imageView7, data.avatar)
        binding!!.textView5.text = data.intimacy.toString()
    }

    /**
     * Delivered on the main thread; each chat-end event reloads the whole ranking.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun updateRoleIntimacy(intimacy: ChatEndUpdateEvent) {
        loadData()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventHub.getDefault().unregister(this)
    }
}
