/*
 * Collects the owner's flow through a FlowCollectorWrapper with a fresh, empty job reference. Each
 * upstream value then replaces the downstream work started for the previous value.
 */
package flow.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlowCollectStart(
    private val owner: FlowOwner,
    private val flow: FlowCollector<Any?>
) {

    suspend fun run(scope: CoroutineScope) {
        val ref = Ref.ObjectRef<Job?>()
        val emitter = FlowCollectorWrapper(ref, scope, owner, flow)
        owner.flow.collect(emitter)
    }
}
