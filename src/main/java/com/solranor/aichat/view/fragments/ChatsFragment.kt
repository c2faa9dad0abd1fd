/*
 * Hosts the chats tab's two child pages in R.id.container and switches between them. initView adds
 * the conversation page at once. A tap on titleView or footerView goes through show, which hides
 * every page already added and then shows or adds the chosen one in a single transaction. The
 * heartbeat page is created on the first footer tap. Both pages are kept in fields, so later
 * switches reuse the same instances.
 */
package com.solranor.aichat.view.fragments

import android.view.View
import androidx.fragment.app.Fragment
import app.billing.ObserverWrapper
import app.databinding.FragmentChatsBinding
import app.ui.callbacks.UiResultHandler
import com.solranor.aichat.R
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.viewmodel.ChatChildViewModel

/**
 * Chats tab: a header with the number of conversations over two pages, the conversations
 * (ChatsChildFragment, title) and the intimacy ranking (HeartbeatFragment, footer).
 */
class ChatsFragment : BaseFragment<ChatChildViewModel, FragmentChatsBinding>(), View.OnClickListener {
    private var chatsChildFragment: ChatsChildFragment? = null
    private var heartbeatFragment: HeartbeatFragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_chats

    override fun initView() {
        // The cast requires the host activity to be MainActivity.
        if (activity != null) (activity as MainActivity).refreshStatusBar()
        binding.titleView.setOnClickListener(this)
        binding.footerView.setOnClickListener(this)
        // The field outlives the view, so a rebuilt view does not add a second copy of the page.
        if (chatsChildFragment == null) {
            chatsChildFragment = ChatsChildFragment()
            childFragmentManager.beginTransaction().add(R.id.container, chatsChildFragment!!).commit()
        }
    }

    override fun observeViewModel() {
        viewModel?.chatCount?.observe(viewLifecycleOwner, ObserverWrapper(8, UiResultHandler(this, 8)))
    }

    override fun onClick(view: View?) {
        // The === check compares the tapped view itself with the two binding views.
        if (view === binding.titleView) show(chatsChildFragment ?: ChatsChildFragment().also { chatsChildFragment = it })
        else if (view === binding.footerView) show(heartbeatFragment ?: HeartbeatFragment().also { heartbeatFragment = it })
    }

    private fun show(page: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // Only pages already added can be hidden, so the isAdded checks skip a page that was never
        // created or attached.
        chatsChildFragment?.let { if (it.isAdded) transaction.hide(it) }
        heartbeatFragment?.let { if (it.isAdded) transaction.hide(it) }
        // A page's first selection adds it to the container, and every later selection only shows
        // it again.
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.container, page)
        transaction.commit()
    }
}
