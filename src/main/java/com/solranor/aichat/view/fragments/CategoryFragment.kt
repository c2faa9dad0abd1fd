/*
 * Shows one category's roles in a two-column grid and loads them one page at a time. newInstance
 * stores the category id, name and recommend flag in the arguments. loadData reads them back
 * together with the current pageIndex and starts a CategoryRoleRequest on the view model's scope.
 * Results come back through the roleList observer. Pull-to-refresh rewinds pageIndex to 1, and
 * load-more moves it forward before each request.
 */
package com.solranor.aichat.view.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.request.CategoryRoleRequest
import app.billing.ObserverWrapper
import app.chat.adapter.MultiItemAdapter
import app.databinding.FragmentCharacterCategoryBinding
import app.ui.callbacks.UiResultHandler
import com.solranor.aichat.R
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.model.Cate
import com.solranor.aichat.viewmodel.CategoryViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import listeners.FavoriteClickListener

/**
 * One category of the explore tab: its roles in pages of 20 (/v1/role), pull to reload, scroll on for the
 * next page until a page comes back empty. Each page has its own view model.
 */
class CategoryFragment : BaseFragment<CategoryViewModel, FragmentCharacterCategoryBinding>() {
    var adapter: MultiItemAdapter? = null
    var pageIndex = 1
    var hasMore = true

    override fun getLayoutId(): Int = R.layout.fragment_character_category

    override fun initView() {
        viewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        adapter = MultiItemAdapter(2)
        adapter?.itemClickListener = FavoriteClickListener(this, 2)
        adapter?.enableEmptyView()
        // The span count of 2 gives two roles per row.
        binding.listView.layoutManager = GridLayoutManager(context, 2)
        binding.listView.adapter = adapter
        // A refresh starts paging over: page 1 again, with load-more switched back on in case it
        // was turned off.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            hasMore = true
            binding.refreshLayout.setEnableLoadMore(true)
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request, so the first load-more after page 1 asks
            // for page 2.
            pageIndex++
            loadData()
        }
    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        viewModel?.roleList?.observe(viewLifecycleOwner, ObserverWrapper(7, UiResultHandler(this, 7)))
    }

    override fun loadData() {
        // A fragment created without newInstance has no arguments and loads nothing.
        val args = arguments ?: return
        viewModel?.let {
            // Mask 2 marks only the start argument as defaulted, so the 0 is ignored and
            // CoroutineStart.DEFAULT is used, while Dispatchers.IO is kept because bit 1 is clear.
            CoroutineLauncher.launch(it.viewModelScope, Dispatchers.IO, 0,
                CategoryRoleRequest(args.getInt(CATE_ID), args.getString(CATE_NAME), args.getBoolean(RECOMMEND), pageIndex, it, null), 2)
        }
    }

    companion object {
        private const val CATE_ID = "cate_id"
        private const val CATE_NAME = "cate_name"
        private const val RECOMMEND = "is_recommend"

        fun newInstance(cate: Cate, recommend: Boolean) = CategoryFragment().apply {
            arguments = Bundle().apply {
                putInt(CATE_ID, cate.id)
                putString(CATE_NAME, cate.name)
                putBoolean(RECOMMEND, recommend)
            }
        }
    }
}
