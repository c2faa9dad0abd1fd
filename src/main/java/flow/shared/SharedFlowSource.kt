// Stand-in for kotlinx-coroutines' internal ChannelFlowOperator: a channel flow over an upstream flow, collected
// straight into a collector when no channel is needed.
package flow.shared

import kotlinx.coroutines.flow.FlowCollector

abstract class SharedFlowSource {
    /** Collects the upstream flow into [collector]. */
    abstract suspend fun flowCollect(collector: FlowCollector<Any?>)
}
