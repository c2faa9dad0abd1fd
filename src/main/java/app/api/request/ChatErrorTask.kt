package app.api.request

import com.solranor.aichat.viewmodel.ChatsViewModel

/**
 * Shows on the chat screen why a purchase made there could not be verified (main thread).
 */
class ChatErrorTask(private val viewModel: ChatsViewModel, private val e: Exception) {
    operator fun invoke() {
        viewModel.purchaseError.value = e.message
    }
}
