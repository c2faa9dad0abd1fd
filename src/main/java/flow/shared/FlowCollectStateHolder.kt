// Stand-in for kotlinx-coroutines' ChannelFlow (kotlinx.coroutines.flow.internal; its collectTo is protected there):
// a flow that fills a producer channel of the given capacity and overflow policy, in the given context.
package flow.shared

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

abstract class FlowCollectStateHolder(
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow
) {
    /** Sends the upstream values into [scope]'s channel. */
    abstract suspend fun collectTo(scope: ProducerScope<Any?>)
}
