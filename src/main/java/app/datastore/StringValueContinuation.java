package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public StringValueContinuation(DataStoreAccessor accessor, Continuation continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved first, so the value is in place when accessor.emitValue is entered again with this object.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.emitValue(null, this);
    }
}
