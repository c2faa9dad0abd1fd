/*
 * Changes the nickname, and the avatar when a local path is given, for MainViewModel. The file is
 * uploaded first and the value it returns is sent as avatar. An empty upload result posts -1 to
 * updateInfoResult and sends nothing. Otherwise the outcome arrives through RewardCallback with
 * code 15.
 */
package app.api.request

import reward.RewardCallback
import network.ApiClient
import com.solranor.aichat.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UpdateMainUserInfo(private val avatarPath: String, private val model: MainViewModel, private val nickname: String) {

    suspend fun update(scope: CoroutineScope) {
        val avatar: String
        if (avatarPath.isNotEmpty()) {
            avatar = scope.async { ApiClient.uploadFile(avatarPath) }.await()
            if (avatar.isEmpty()) {
                model.updateInfoResult.postValue(-1)
                return
            }
        } else {
            avatar = ""
        }

        val requestBodyMap: MutableMap<String, Any> = HashMap()
        requestBodyMap["nickname"] = nickname
        // With no avatar path, the request carries only nickname and the avatar key is absent.
        if (avatar.isNotEmpty()) {
            requestBodyMap["avatar"] = avatar
        }

        ApiClient.post("https://api.service.example/user/update_info", requestBodyMap, RewardCallback(model, 15))
    }

    /** Starts the update on [scope] in [context]: the start for Java callers. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { update(this) }
}
