/*
 * Suspension state that a DataStoreAccessor uses while emitValue waits. The resumed call stores
 * its result, flags label, and re-enters emitValue with a null value and this object, so that
 * emitValue resumes from the kept fields.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForeverStoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public ForeverStoreContinuation(DataStoreAccessor accessor, Continuation continuation) {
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
