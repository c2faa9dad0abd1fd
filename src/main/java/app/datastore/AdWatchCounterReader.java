/*
 * Reads the AiChat store once. call builds a PrefsFlow over the store's data with the key and mode
 * 0, and FlowKt.first suspends until that flow's first value arrives, then stops collecting.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * AdWatchStore.loadIntValue: the AiChat store's int under the key (0 when absent).
 */
public final class AdWatchCounterReader extends StoreBlock {

    public final String key;

    public AdWatchCounterReader(String key, Continuation continuation) {
        // Arity 2 matches a block taking a scope and a continuation.
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets a fresh block carrying the same key, so no state is shared between runs.
        return new AdWatchCounterReader(this.key, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return FlowKt.first(new PrefsFlow(AdWatchStore.dataStoreDelegate.getData(), DataStores.keyOf(this.key), 0), continuation);
    }
}
