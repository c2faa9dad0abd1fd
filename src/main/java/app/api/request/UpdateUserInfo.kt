/*
 * Same upload-then-update flow as UpdateMainUserInfo, but for LoginViewModel. It reports through
 * RewardCallback with code 14 and has no launchIn helper for Java callers.
 */
package app.api.request

import reward.RewardCallback
import network.ApiClient
import com.solranor.aichat.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UpdateUserInfo(private val avatarPath: String, private val model: LoginViewModel, private val nickname: String) {

    suspend fun update(scope: CoroutineScope) {
        val avatar: String
        if (avatarPath.isNotEmpty()) {
            avatar = scope.async { ApiClient.uploadFile(avatarPath) }.await()
            // An empty string from uploadFile counts as a failed upload, so -1 is posted and no
            // update is sent.
            if (avatar.isEmpty()) {
                model.updateInfoResult.postValue(-1)
                return
            }
        } else {
            avatar = ""
        }

        val requestBodyMap: MutableMap<String, Any> = HashMap()
        requestBodyMap["nickname"] = nickname
        if (avatar.isNotEmpty()) {
            requestBodyMap["avatar"] = avatar
        }

        ApiClient.post("https://api.service.example/user/update_info", requestBodyMap, RewardCallback(model, 14))
    }
}
