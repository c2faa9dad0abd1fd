/*
 * Holds the suspended state of ForeverStoreAccessor.emitValue. When resumed it keeps the incoming
 * result, flags label, and enters emitValue again with a null value and this object, so that
 * emitValue carries on from these fields.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RateTimeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForeverStoreAccessor accessor;

    public RateTimeContinuation(ForeverStoreAccessor accessor, Continuation continuation) {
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
