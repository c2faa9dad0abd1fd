/*
 * Producer body for ChannelFlowCollect that collects the held state into the producer scope.
 */
package flow.shared

import kotlinx.coroutines.channels.ProducerScope

class FlowCollectEmit(
    private val collectorState: FlowCollectStateHolder
) {

    suspend fun run(scope: ProducerScope<Any?>) {
        collectorState.collectTo(scope)
    }
}
