package app.api.request

import com.solranor.aichat.base.App
import com.solranor.aichat.viewmodel.SplashViewModel
import app.datastore.SystemPrefs
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SplashInitTask(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        val (userInfo, globalConfig) = coroutineScope {
            val userInfoDeferred = async { FetchUserTask()() }
            val configDeferred = async { FetchConfigTask()() }
            userInfoDeferred.await() to configDeferred.await()
        }

        if (userInfo == null) {
            viewModel.errorEvent.publish("Failed to obtain user information")
            return
        }
        App.setUserInfo(userInfo)
        SystemPrefs.saveIntValue(userInfo.id)

        if (globalConfig == null) {
            viewModel.errorEvent.publish("Failed to obtain configuration information")
            return
        }
        App.globalConfig = globalConfig

        viewModel.successEvent.publish("success")
    }

}
