/*
 * Suspension state for DataStoreAccessor.emitValue. When resumed it records the result, flags
 * label, and calls emitValue again with a null value and itself, so the resumed call reads its
 * progress from these fields.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataStoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public DataStoreContinuation(DataStoreAccessor accessor, Continuation continuation) {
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
