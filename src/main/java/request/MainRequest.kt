package request

import com.solranor.aichat.base.App
import com.solranor.aichat.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import network.ApiClient

/** Main's start: fetches the user (and the configuration if none is loaded) and posts the login, balance and VIP states. */
class MainRequest(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (App.globalConfig == null) ApiClient.fetchConfig()?.let { App.globalConfig = it }
        val user = ApiClient.fetchUser()
        if (user != null) {
            App.setUserInfo(user)
            viewModel.balanceState.postValue(user.balance)
            viewModel.vipState.postValue(user.is_vip)
        }
        viewModel.loginState.postValue(user != null)
    }
}
