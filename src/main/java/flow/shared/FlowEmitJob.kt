/*
 * Wraps a collector so that run emits one value through it.
 */
package flow.shared

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitJob(private val flow: FlowCollector<Any?>) {

    suspend fun run(value: Any?) {
        flow.emit(value)
    }
}
