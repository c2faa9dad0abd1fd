/*
 * Writes one string to the AiChat preferences store without waiting for it. When the coroutine
 * runs, its single suspend call is `edit` with a SaveEncodedStringValue built from the key and
 * value. StoreWriter makes the finished block return Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;

/**
 * AdWatchStore.saveString: edit { SaveEncodedStringValue } on the AiChat store.
 */
public final class PrefsStringWriter extends StoreWriter {

    public final String key;
    public final String value;

    public PrefsStringWriter(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each launch gets a fresh copy carrying the same key and value, so its label starts at 0.
        return new PrefsStringWriter(this.key, this.value, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(AdWatchStore.dataStoreDelegate, new SaveEncodedStringValue(this.key, this.value, null), continuation);
    }
}
