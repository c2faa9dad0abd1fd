package listeners

import com.solranor.aichat.view.MainActivity
import kotlinx.coroutines.CoroutineScope
import payments.BillingManager

/** Run once Main is set up, off the main thread: connects billing again if the first connection was dropped. */
class BillingSetup(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (BillingManager.client == null) BillingManager.connect(BillingLambda(activity, 0))
    }
}
