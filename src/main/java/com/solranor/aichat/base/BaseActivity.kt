package com.solranor.aichat.base

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranor.aichat.R
import java.lang.reflect.ParameterizedType

/** Posts an event from any thread to the observers of a view model's LiveData. */
fun <T> MutableLiveData<T>.publish(value: T) = postValue(value)

/** The view model class that a screen names as its first type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> viewModelClass(owner: Any): Class<VM> {
    var type = owner.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as Class<VM>
}

/**
 * Base of every screen: binds the layout of [getLayoutId], makes the screen's view model, and calls the
 * screens' set-up hooks in one order: initView, initViews, initObserver, observeViewModel, initData,
 * loadData, updateUI. Holds the loading dialog.
 */
abstract class BaseActivity<VM : ViewModel, B : ViewDataBinding> : AppCompatActivity() {
    @JvmField
    var binding: B? = null

    @JvmField
    var viewModel: VM? = null

    @JvmField
    var mBinding: B? = null

    @JvmField
    var mViewModel: VM? = null

    private var loadingDialog: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding?.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[viewModelClass<VM>(this)]
        mBinding = binding
        mViewModel = viewModel
        initView()
        initViews()
        initObserver()
        observeViewModel()
        initData()
        loadData()
        updateUI()
    }

    open fun initView() {}
    open fun initViews() {}
    open fun initObserver() {}
    open fun observeViewModel() {}
    open fun initData() {}
    open fun loadData() {}
    open fun updateUI() {}
    open fun refreshData() {}

    /** Draws under a transparent status bar with dark icons. */
    open fun initStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun showLoading(text: String? = null) {
        if (isFinishing) return
        val dialog = loadingDialog ?: ProgressDialog(this).also { loadingDialog = it }
        dialog.setMessage(text ?: getString(R.string.loading_tips))
        dialog.setCancelable(false)
        dialog.show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    companion object {
        /** The `$default` bridge of [showLoading]; [mask] flags the defaulted arguments. */
        @JvmStatic
        fun showLoading(mask: Int, activity: BaseActivity<*, *>, text: String?) {
            activity.showLoading(text)
        }
    }
}
