package app.api.request

import app.context.AppContextHolder
import com.google.android.gms.internal.measurement.J1_2
import com.solranor.aichat.viewmodel.LoginViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

class InstallReferrerFetcher(private val model: LoginViewModel) {
    suspend fun fetch(): String {
        // Suspends until the listener resumes the continuation, because nothing in this block
        // resumes it.
        return suspendCancellableCoroutine { cont ->
            val app = AppContextHolder.context()
            val client = h1.a_2(app)
            // 监听器持有 continuation 与客户端
            client.d(J1_2(cont, client))
        }
    }
}
