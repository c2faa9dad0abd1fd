/*
 * Suspends until the connection started with InstallReferrerListener resumes it. Nothing here
 * resumes or cancels it, so only the caller's withTimeoutOrNull bounds the wait.
 */
package app.api.request

import appcontext.AppContextHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.solranor.aichat.viewmodel.LoginViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

class InstallReferrerFetcher(private val model: LoginViewModel) {
    suspend fun fetch(): String {
        return suspendCancellableCoroutine { cont ->
            val context = AppContextHolder.context
            val client = InstallReferrerClient.newBuilder(context).build()
            // 监听器持有 continuation 与客户端
            client.startConnection(InstallReferrerListener(cont, client))
        }
    }
}
