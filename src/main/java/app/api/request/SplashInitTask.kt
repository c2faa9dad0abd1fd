/*
 * Loads the user and the global configuration at startup, saves them on App and in SystemPrefs,
 * and publishes success or an error message on the view model.
 */
package app.api.request

import com.solranor.aichat.base.App
import com.solranor.aichat.viewmodel.SplashViewModel
import app.datastore.SystemPrefs
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.solranor.aichat.base.publish
import network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SplashInitTask(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        // The two requests run concurrently. An exception from either one cancels the other and
        // propagates out of invoke without any event.
        val (userInfo, globalConfig) = coroutineScope {
            val userInfoDeferred = async { ApiClient.fetchUser() }
            val configDeferred = async { ApiClient.fetchConfig() }
            userInfoDeferred.await() to configDeferred.await()
        }

        if (userInfo == null) {
            viewModel.errorEvent.publish("Failed to obtain user information")
            return
        }
        App.setUserInfo(userInfo)
        // The user id is persisted before the config check, so it is kept even when the config
        // load returns null.
        SystemPrefs.saveIntValue(userInfo.id)

        if (globalConfig == null) {
            viewModel.errorEvent.publish("Failed to obtain configuration information")
            return
        }
        App.globalConfig = globalConfig

        viewModel.successEvent.publish("success")
    }

    /** Starts the loads on [scope] in [context]: the start for Java callers. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { invoke() }
}
