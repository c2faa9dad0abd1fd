package handlers

import android.view.View
import com.solranor.aichat.model.ChatChildDataBean
import com.solranor.aichat.view.fragments.ChatsChildFragment

/**
 * The chat list tab's observers, by kind: 0 the conversations (finish the refresh, fill the list, post the
 * count), 1 a collect and 2 a deletion answered (2000: reload the list), 3 show or hide the floating ad icon.
 */
class ChatObserver(private val fragment: ChatsChildFragment, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val bean = value as ChatChildDataBean?
                fragment.binding.refreshLayout.finishRefresh()
                fragment.adapter?.setList(bean?.list ?: emptyList<Any>())
                fragment.viewModel?.chatCount?.value = bean?.count ?: 0
            }
            1, 2 -> if (value == 2000) fragment.loadData()
            else -> {
                val floating = fragment.floatingView ?: return
                if (value == false) floating.hide() else floating.show()
                floating.view?.visibility = if (value == false) View.GONE else View.VISIBLE
            }
        }
    }
}
