/*
 * Suspension state for ForeverStoreAccessor.emitValue. When the call resumes, it stores the
 * result, sets the flag on label, and passes itself back to emitValue with a null value, so work
 * continues from the stored fields.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoleCounterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForeverStoreAccessor accessor;

    public RoleCounterContinuation(ForeverStoreAccessor accessor, Continuation continuation) {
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
