/*
 * Holds an owner, a collector and a value so that run applies the owner's transform to that value
 * and collector.
 */
package flow.shared

import kotlinx.coroutines.flow.FlowCollector

class FlowSlotCollect(
    private val owner: FlowOwner,
    private val flow: FlowCollector<Any?>,
    private val value: Any?
) {

    suspend fun run() {
        owner.transform(flow, value)
    }
}
