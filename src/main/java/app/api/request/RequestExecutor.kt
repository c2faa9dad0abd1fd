package app.api.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a request block on the background dispatcher and waits for it; what it throws reaches the caller.
 */
object RequestExecutor {
    suspend fun execute(block: suspend () -> Unit) = withContext(Dispatchers.IO) { block() }
}
