// Stand-in for kotlinx-coroutines' internal SubscriptionCountStateFlow: the number of collectors of an
// AbstractSharedFlow, kept as the last value of a shared flow that collectors of the count can follow.
package flow.shared

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SubscriptionCount private constructor(
    private val counts: MutableSharedFlow<Int>
) : SharedFlow<Int> by counts {

    constructor(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow) :
        this(MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))

    fun set(value: Int) {
        synchronized(this) {
            counts.tryEmit(value)
        }
    }

    /** Adds [delta] (+1 or -1) to the current count. */
    fun increment(delta: Int) {
        synchronized(this) {
            counts.tryEmit((counts.replayCache.lastOrNull() ?: 0) + delta)
        }
    }
}
