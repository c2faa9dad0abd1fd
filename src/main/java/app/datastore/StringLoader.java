package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The AiChat store's string under the key, read the way AdWatchStore.saveString writes it (key
 * through DataStores.keyOf); "" when absent. ChatsActivity reads the chosen chat background with it.
 */
public final class StringLoader extends StoreBlock {

    public final String key;

    public StringLoader(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StringLoader(this.key, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return FlowKt.first(new PrefsFlow(AdWatchStore.dataStoreDelegate.getData(), DataStores.keyOf(this.key), 1), continuation);
    }
}
