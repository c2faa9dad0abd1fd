/*
 * Starts a producer coroutine that collects the state's upstream into a new channel, using
 * FlowCollectEmit as its body. It then re-emits everything received from that producer into flow,
 * so run suspends until the producer's output is exhausted.
 */
package flow.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

class ChannelFlowCollect(
    private val flow: FlowCollector<Any?>,
    private val collectorState: FlowCollectStateHolder
) {

    suspend fun run(scope: CoroutineScope) {
        val state = collectorState
        // An optional channel (-3) is produced with the buffered default (-2)
        val capacity = if (state.capacity == -3) -2 else state.capacity
        val action = FlowCollectEmit(state)
        val channel = Channel<Any?>(capacity, state.onBufferOverflow)
        // The producer runs in the scope's context combined with the state's context.
        val newContext = scope.newCoroutineContext(state.context)
        val producer = ProducerCoroutineHolder(newContext, channel)
        // ATOMIC start means the producer cannot be cancelled before its body begins running.
        producer.start(CoroutineStart.ATOMIC, producer, action::run)
        flow.emitAll(producer)
    }
}
