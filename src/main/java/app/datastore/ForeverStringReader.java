/*
 * Reads one string from the Forever store. call wraps that store's data in a PrefsFlow with the
 * key and mode 1, and FlowKt.first returns the earliest value. The key is passed as given, not
 * through DataStores.keyOf.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * ForeverStore.loadString: the Forever store's string under the key ("" when absent).
 */
public final class ForeverStringReader extends StoreBlock {

    public final String key;

    public ForeverStringReader(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A fresh block with the same key for each run.
        return new ForeverStringReader(this.key, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return FlowKt.first(new PrefsFlow(ForeverStore.dataForeverDelegate.getData(), this.key, 1), continuation);
    }
}
