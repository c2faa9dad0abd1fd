/*
 * Uploads the file at avatarUrl and, when the upload yields a non-empty value, sends it as the
 * avatar field of a user-info update request answered through MessageListCallback. An empty value
 * is instead posted to the view model's avatarResult. launchIn wraps update in a launched
 * coroutine so it can start without a suspending caller.
 */
package app.api.request

import network.ApiClient
import message.MessageListCallback
import com.solranor.aichat.viewmodel.MyProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 等待头像结果：为空时通知界面，否则提交到用户信息更新接口。
 */
class AvatarUpdateJob(
    private val viewModel: MyProfileViewModel,
    private val avatarUrl: String
) {

    suspend fun update(scope: CoroutineScope) {
        // Awaiting right after async makes the upload run to completion before the branch below.
        val avatar = scope.async { ApiClient.uploadFile(avatarUrl) }.await()
        if (avatar == "") {
            viewModel.avatarResult.postValue("")
        } else {
            val params = HashMap<String, String>()
            params["avatar"] = avatar
            ApiClient.post("https://api.service.example/user/update_info", params, MessageListCallback(viewModel, 15))
        }
    }

    /** Starts the update on [scope] in [context]: the start for Java callers. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { update(this) }
}
