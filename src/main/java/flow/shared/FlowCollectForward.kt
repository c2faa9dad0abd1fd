/*
 * run hands the given collector to the shared flow's flowCollect and suspends until it returns.
 */
package flow.shared

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectForward(private val sharedFlow: SharedFlowSource) {

    suspend fun run(collector: FlowCollector<Any?>) {
        sharedFlow.flowCollect(collector)
    }
}
