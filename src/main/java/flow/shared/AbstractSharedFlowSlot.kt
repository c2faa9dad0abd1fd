// Stand-in for kotlinx-coroutines' internal kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot: one collector's
// slot in an AbstractSharedFlow, taken and given back under the flow's lock.
package flow.shared

import kotlin.coroutines.Continuation

abstract class AbstractSharedFlowSlot<F> {
    /** Takes this slot for a new collector of [flow]; false when the slot is already in use. */
    abstract fun allocateLocked(flow: F): Boolean

    /** Gives the slot back; returns the emitters that were waiting on it, to be resumed outside the lock. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
