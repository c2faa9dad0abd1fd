/*
 * Shows a web page in a WebView built in code. initViews reads the "webUrl" and "title" extras,
 * sets the title, creates the WebView with JavaScript on and a MyWebViewClient, and adds it to
 * webContainer. initData then loads the URL, and onDestroy detaches and destroys the WebView
 * before the base teardown; the back button finishes the activity.
 */
package com.solranor.aichat.view

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.solranor.aichat.R
import com.solranor.aichat.base.BaseActivity
import com.solranor.aichat.viewmodel.MyWebViewModel
import app.databinding.ActivityMyWebBinding
import webclient.MyWebViewClient

class MyWebActivity : BaseActivity<MyWebViewModel, ActivityMyWebBinding>(), View.OnClickListener {
    private var webView: WebView? = null
    private var url: String = ""

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_my_web
    }

    override fun observeViewModel() {}

    override fun initViews() {
        initStatusBar()
        // A missing extra leaves the URL as an empty string.
        url = intent?.getStringExtra("webUrl") ?: ""
        binding?.titleView?.text = intent?.getStringExtra("title") ?: ""

        webView = WebView(this)
        webView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        val webSettings = webView?.settings
        webSettings?.javaScriptEnabled = true
        webView?.webViewClient = MyWebViewClient(this, 1)

        binding?.webContainer?.addView(webView)

        binding?.backButton?.setOnClickListener(this)
    }

    override fun initData() {
        webView?.loadUrl(url)
    }

    /**
     * The WebView is taken out of its container before destroy() and before super.onDestroy runs.
     */
    public override fun onDestroy() {
        webView?.let {
            val parent = it.parent
            (parent as ViewGroup).removeView(it)
            it.destroy()
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        if (v == binding?.backButton) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
