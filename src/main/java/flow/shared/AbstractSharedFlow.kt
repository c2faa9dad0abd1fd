/*
 * Keeps a lazily created, growable array of collector slots guarded by this object's monitor.
 * allocateSlot hands one slot to each new collector and freeSlot takes it back. Subclasses supply
 * the slot and array factories. The collector count is mirrored into an optional SubscriptionCount
 * created by getSubscriptionCount. That counter is updated, and freed emitters are resumed, only
 * after the lock is released.
 */
package flow.shared

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null
    /**
     * Number of slots currently handed out, changed only under the lock in allocateSlot and
     * freeSlot.
     */
    protected var nCollectors: Int = 0
        private set
    /**
     * Index where the next slot search begins.
     */
    private var nextIndex: Int = 0
    /**
     * Null until getSubscriptionCount is first called; while null, allocation and freeing skip the
     * counter update.
     */
    private var subscriptionCount: SubscriptionCount? = null

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    /** 将新增的收集者绑定到一个空闲槽位，若数组满则扩容。 */
    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        var slot: S
        val subscriptionCount: SubscriptionCount?
        synchronized(this) {
            var currentSlots = slots
            if (currentSlots == null) {
                currentSlots = createSlotArray()
                slots = currentSlots
            } else if (nCollectors >= currentSlots.size) {
                // When every slot is taken, the array doubles, for example 2 full slots become 4;
                // copyOf pads the new half with nulls that the scan below fills with fresh slots.
                currentSlots = currentSlots.copyOf(2 * currentSlots.size)
                slots = currentSlots
            }

            val size = currentSlots.size
            var index = nextIndex
            // Round-robin scan from nextIndex that creates slots in empty cells and wraps to 0 at
            // the end, repeating until a slot's allocateLocked accepts this flow.
            do {
                val current = currentSlots[index]
                slot = if (current == null) {
                    createSlot().also { currentSlots[index] = it }
                } else {
                    current
                }
                if (++index >= size) index = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            // The next search resumes just past the slot handed out.
            nextIndex = index
            nCollectors++
            subscriptionCount = this.subscriptionCount
        }
        // The counter captured inside the lock is updated outside it.
        subscriptionCount?.increment(1)
        return slot
    }

    /** 回收一个槽位，释放阻塞的发射协程并更新计数器。 */
    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        val subscriptionCount: SubscriptionCount?
        val emitters: Array<Continuation<Unit>?>
        synchronized(this) {
            nCollectors--
            subscriptionCount = this.subscriptionCount
            if (nCollectors == 0) {
                // With no collectors left, the next search starts from index 0 again.
                nextIndex = 0
            }
            // freeLocked returns emitter continuations that are resumed after leaving the lock.
            emitters = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        for (emitter in emitters) {
            if (emitter != null) {
                emitter.resume(Unit)
            }
        }
        subscriptionCount?.increment(-1)
    }

    /** 获取或创建订阅计数器，用于 `subscriptionCount` StateFlow。 */
    public fun getSubscriptionCount(): SubscriptionCount {
        synchronized(this) {
            var localSubscriptionCount = subscriptionCount
            if (localSubscriptionCount == null) {
                val currentCount = nCollectors
                val newSubscriptionCount = SubscriptionCount(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST)
                // The new counter is seeded with the current collector count, so it matches the
                // slots already handed out.
                newSubscriptionCount.set(currentCount)
                localSubscriptionCount = newSubscriptionCount
                subscriptionCount = localSubscriptionCount
            }
            return localSubscriptionCount
        }
    }
}
