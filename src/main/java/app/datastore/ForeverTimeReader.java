/*
 * Reads the rate-us time once. call wraps the Forever store's data in ForeverFlow mode 1, whose
 * ForeverStoreAccessor emits the long under key_of_rate_time, and FlowKt.first returns that first
 * value.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * ForeverStore.isForeverExpired: the stored rate-us time (Long, 0 when absent).
 */
public final class ForeverTimeReader extends StoreBlock {

    /**
     * Unlike the other blocks, the arity comes from the caller.
     */
    public ForeverTimeReader(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // create always passes arity 2, whatever arity this instance was built with.
        return new ForeverTimeReader(2, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return FlowKt.first(new ForeverFlow(ForeverStore.dataForeverDelegate.getData(), 1), continuation);
    }
}
