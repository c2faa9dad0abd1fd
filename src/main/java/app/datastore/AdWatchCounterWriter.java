/*
 * Writes one int to the AiChat store. call gives PreferencesKt.edit a SaveIntValue holding the key
 * and value, and edit applies it as one transaction, suspending until the change is stored.
 */
package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;

/**
 * AdWatchStore.saveIntValue: edit { SaveIntValue } on the AiChat store.
 */
public final class AdWatchCounterWriter extends StoreWriter {

    public final String key;
    public final int value;

    public AdWatchCounterWriter(String key, int value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Copies key and value into the new block so each run writes exactly what this one was
        // built with.
        return new AdWatchCounterWriter(this.key, this.value, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(AdWatchStore.dataStoreDelegate, new SaveIntValue(this.key, this.value, null), continuation);
    }
}
