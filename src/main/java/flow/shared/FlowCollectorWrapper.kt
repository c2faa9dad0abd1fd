/*
 * For each value, cancels the job launched for the previous value and waits for it to finish. It
 * then launches a new job in scope that applies owner.transform to the value with delegate.
 */
package flow.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FlowCollectorWrapper(
    private val ref: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val owner: FlowOwner,
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val lastJob = ref.element
        if (lastJob != null) {
            lastJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
            // Joining before launching keeps at most one transform running at a time.
            lastJob.join()
        }
        // UNDISPATCHED runs the transform on the emitting thread until it first suspends.
        ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            FlowSlotCollect(owner, delegate, value).run()
        }
    }
}
