package app.api.request

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Gives InstallReferrerFetcher the install referrer: read once the connection is set up, then the
 * connection is closed. Every outcome resumes the waiting login, with "" when there is no referrer.
 */
class InstallReferrerListener(
    private val cont: CancellableContinuation<String>,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                client.installReferrer.installReferrer ?: ""
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        client.endConnection()
        if (cont.isActive) cont.resume(referrer)
    }

    override fun onInstallReferrerServiceDisconnected() {
        if (cont.isActive) cont.resume("")
    }
}
