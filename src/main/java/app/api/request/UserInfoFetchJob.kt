/*
 * A null user from ApiClient.fetchUser leaves userInfo untouched.
 */
package app.api.request

import com.solranor.aichat.model.UserInfoBean
import com.solranor.aichat.viewmodel.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import network.ApiClient

/**
 * 异步获取当前用户信息后写回 ViewModel。
 */
class UserInfoFetchJob(private val viewModel: ShopViewModel) {

    suspend fun fetch(scope: CoroutineScope) {
        // The elvis return skips the post when the fetch gives null.
        val bean: UserInfoBean = scope.async { ApiClient.fetchUser() }.await() ?: return
        viewModel.userInfo.postValue(bean)
    }
}
