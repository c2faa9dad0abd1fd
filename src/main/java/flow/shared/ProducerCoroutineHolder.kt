// Stand-in for kotlinx-coroutines' internal ProducerCoroutine (with its base ChannelCoroutine): the coroutine of a
// `produce` block, which sends into [channel] and closes it when the block ends.
package flow.shared

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine and its channel are one object: sends and receives reach values through
 * delegation, and the way the coroutine ends decides how values is closed.
 */
@OptIn(InternalCoroutinesApi::class)
class ProducerCoroutineHolder(
    parentContext: CoroutineContext,
    private val values: Channel<Any?>
) : AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<Any?>, Channel<Any?> by values {

    override val channel: SendChannel<Any?>
        get() = this

    @Deprecated("Binary compatibility only", level = DeprecationLevel.HIDDEN)
    override fun cancel() {
        cancel(null as CancellationException?)
    }

    @Deprecated("Binary compatibility only", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        cancel(null as CancellationException?)
        return true
    }

    override fun cancel(cause: CancellationException?) {
        // Once the coroutine is cancelled, later calls return here, so values is not cancelled a
        // second time with a fresh exception.
        if (isCancelled) return
        cancelInternal(cause ?: CancellationException("${this::class.simpleName} was cancelled"))
    }

    override fun cancelInternal(cause: Throwable) {
        // A cause that is not a CancellationException is wrapped and kept as the cause, because
        // channel cancel accepts only that type.
        val exception = cause as? CancellationException ?: CancellationException(cause.message).also { it.initCause(cause) }
        values.cancel(exception)
        cancelCoroutine(exception)
    }

    override fun onCompleted(value: Unit) {
        // A normal end closes values without a cause, so receivers still take what was already
        // sent and then see the end.
        values.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        val processed = values.close(cause)
        // close returns false when values was already closed or cancelled; a failure that no
        // parent handled then goes to the context's exception handler instead of being lost.
        if (!processed && !handled) {
            handleCoroutineException(context, cause)
        }
    }
}
