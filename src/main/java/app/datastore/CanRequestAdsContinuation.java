/*
 * Suspension state for ForeverStoreAccessor.emitValue. On resume it keeps the incoming result,
 * flags label, and enters emitValue again with a null value and this object, so that call works
 * from the fields held here.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CanRequestAdsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForeverStoreAccessor accessor;

    public CanRequestAdsContinuation(ForeverStoreAccessor accessor, Continuation continuation) {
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
