/*
 * Reads one string from the System preferences store. The block's one suspend call takes the first
 * value of a PrefsFlow over the store's data, and StoreBlock returns that value unchanged.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * SystemPrefs.loadString: the System store's string under the key ("" when absent).
 */
public final class SystemStringReader extends StoreBlock {

    public final String key;

    public SystemStringReader(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SystemStringReader(this.key, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        // The key goes in as the plain string, not through DataStores.keyOf as StringLoader does
        // it.
        return FlowKt.first(new PrefsFlow(SystemPrefs.dataSystemDelegate.getData(), this.key, 1), continuation);
    }
}
