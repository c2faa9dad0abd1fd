/*
 * Child-click listener for a conversation row; kind picks what a tap does. Kind 0 starts
 * ChatsActivity with the row's role_id under the "roleId" extra. Every other kind launches
 * DeleteChatRequest for that role in the view model's scope on the IO dispatcher.
 */
package handlers

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.api.request.DeleteChatRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.solranor.aichat.model.ChatChildItemBean
import com.solranor.aichat.view.ChatsActivity
import com.solranor.aichat.view.fragments.ChatsChildFragment
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/** A conversation row's taps, by kind: 0 (mainView) opens the chat, 1 (likeBtn) deletes the conversation. */
class ChatItemClickHandler(private val fragment: ChatsChildFragment, private val kind: Int) :
    BaseQuickAdapter.OnItemChildClickListener<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // A null item, or an item that is not a ChatChildItemBean, is ignored.
        val item = adapter.getItem(position) as? ChatChildItemBean ?: return
        if (kind == 0) {
            // A fragment that has lost its context does nothing here, and one without a view model
            // does nothing in the delete branch.
            val context = fragment.context ?: return
            context.startActivity(Intent(context, ChatsActivity::class.java).putExtra("roleId", item.role_id))
        } else {
            val viewModel = fragment.viewModel ?: return
            CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, 0, DeleteChatRequest(item.role_id, viewModel, null), 2)
        }
    }
}
