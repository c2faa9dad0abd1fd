package com.solranor.aichat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

/**
 * Base of the tabs and pages: binds the layout of [getLayoutId], shares the view model of its activity
 * and calls the set-up hooks in one order: initView, initObserver, observeViewModel, loadData.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    @JvmField
    var viewModel: VM? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[viewModelClass<VM>(this)]
        initView()
        initObserver()
        observeViewModel()
        loadData()
    }

    open fun initView() {}
    open fun initObserver() {}
    open fun observeViewModel() {}
    open fun loadData() {}

    /** Shows the user's data; called again after the user info is fetched. */
    open fun bindUserInfo() {}

    fun showLoadingDialog(text: String?) {
        (activity as? BaseActivity<*, *>)?.showLoading(text)
    }

    fun hideLoading() {
        (activity as? BaseActivity<*, *>)?.hideLoading()
    }

    /** Fetches the user from the backend into App.userInfo, then runs [done] on the main thread. */
    fun getGlobalUserInfo(done: () -> Unit) {
        lifecycleScope.launch {
            val user = withContext(Dispatchers.IO) { ApiClient.fetchUser() }
            if (user != null) App.setUserInfo(user)
            hideLoading()
            bindUserInfo()
            done()
        }
    }

    companion object {
        /** The `$default` bridge of [showLoadingDialog]; [mask] flags the defaulted arguments. */
        @JvmStatic
        fun showLoading(fragment: BaseFragment<*, *>, mask: Int) {
            fragment.showLoadingDialog(null)
        }
    }
}
