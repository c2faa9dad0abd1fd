// Stand-in for kotlinx-coroutines' internal ChannelFlowTransformLatest (transformLatest / mapLatest): the upstream
// flow and the transform run for each of its values.
package flow.shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOwner(
    val flow: Flow<Any?>,
    val transform: suspend FlowCollector<Any?>.(value: Any?) -> Unit
)
