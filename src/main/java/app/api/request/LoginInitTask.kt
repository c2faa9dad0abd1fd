/*
 * Loads the user and the global configuration after login, stores them on App, and publishes the
 * outcome through the view model's success or error event.
 */
package app.api.request

import com.solranor.aichat.base.App
import com.solranor.aichat.viewmodel.LoginViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.solranor.aichat.base.publish
import network.ApiClient

class LoginInitTask(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        // Both requests run concurrently. If either one throws, the scope cancels the other and
        // the exception leaves invoke with no event published.
        val (userInfo, globalConfig) = coroutineScope {
            val userInfoDeferred = async { ApiClient.fetchUser() }
            val configDeferred = async { ApiClient.fetchConfig() }
            userInfoDeferred.await() to configDeferred.await()
        }

        if (userInfo == null) {
            viewModel.errorEvent.publish("Failed to obtain user information")
            return
        }
        // The user is stored before the config is checked, so a null config still leaves the user
        // set.
        App.setUserInfo(userInfo)

        if (globalConfig == null) {
            viewModel.errorEvent.publish("Failed to obtain configuration information")
            return
        }
        App.globalConfig = globalConfig

        viewModel.successEvent.publish("success")
    }
}
