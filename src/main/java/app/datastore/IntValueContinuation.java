/*
 * Resumable state for DataStoreAccessor.emitValue. When resumed it saves the result it was given,
 * flags label, and calls emitValue with a null value and this continuation, so that method
 * continues from what is stored here.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public IntValueContinuation(DataStoreAccessor accessor, Continuation continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.emitValue(null, this);
    }
}
