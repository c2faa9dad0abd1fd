package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts the app's coroutine blocks (Java suspend lambdas) from Java: launch on a scope, make a scope,
 * or run a block to its end on the calling thread. `mask` tells which arguments were left to their
 * defaults (bit 1: context, bit 2: start), as Kotlin's default-argument bridge does.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope, context: CoroutineContext?, start: Int,
        block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, mask: Int
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, mode, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun <T> runBlocking(block: Function2<CoroutineScope, kotlin.coroutines.Continuation<T>, Any?>): T {
        @Suppress("UNCHECKED_CAST")
        return kotlinx.coroutines.runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> T)
    }
}
