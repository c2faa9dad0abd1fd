package app.api.request

import app.context.AppContextHolder
import com.solranor.aichat.viewmodel.LoginViewModel
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GaidFetcher(private val model: LoginViewModel) {
    /**
     * Runs on the caller's thread and always resumes with a string: the id, empty when it is null,
     * or the markers error1 and error2 on the two caught failures.
     */
    suspend fun fetch(): String {
        return suspendCancellableCoroutine { cont ->
            try {
                val adInfo = N2.b_2.a(AppContextHolder.context())
                // Resumes only while the continuation is still active, so a cancelled caller is
                // not resumed.
                if (cont.isActive) cont.resume(adInfo.a ?: "")
            } catch (e: IOException) {
                e.printStackTrace()
                if (cont.isActive) cont.resume("error1")
            } catch (e: j3.e_2) {
                e.printStackTrace()
                if (cont.isActive) cont.resume("error2")
            }
        }
    }
}
