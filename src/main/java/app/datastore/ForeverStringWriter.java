/*
 * Writes one string to the Forever store. call hands PreferencesKt.edit a SaveForeverString with
 * the key and value, suspending until the edit is stored.
 */
package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;

/**
 * ForeverStore.saveString: edit { SaveForeverString } on the Forever store.
 */
public final class ForeverStringWriter extends StoreWriter {

    public final String key;
    public final String value;

    public ForeverStringWriter(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Carries key and value into the new block so each run writes the same pair.
        return new ForeverStringWriter(this.key, this.value, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(ForeverStore.dataForeverDelegate, new SaveForeverString(this.key, this.value, null), continuation);
    }
}
