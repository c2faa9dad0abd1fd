/*
 * Reads the advertising ID and returns it as a string. It returns the ID itself, an empty string
 * when the ID is absent, "error1" after an I/O failure, or "error2" when Google Play services is
 * unavailable.
 */
package app.api.request

import appcontext.AppContextHolder
import com.solranor.aichat.viewmodel.LoginViewModel
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

class GaidFetcher(private val model: LoginViewModel) {
    suspend fun fetch(): String {
        return suspendCancellableCoroutine { cont ->
            try {
                // This call blocks the thread and cancellation cannot interrupt it. The isActive
                // checks only skip resuming once the coroutine is no longer active.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.context)
                if (cont.isActive) cont.resume(adInfo.id ?: "")
            } catch (e: IOException) {
                e.printStackTrace()
                if (cont.isActive) cont.resume("error1")
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
                if (cont.isActive) cont.resume("error2")
            }
        }
    }
}
