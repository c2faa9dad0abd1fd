/*
 * Writes one string to the System preferences store, launched without waiting. The single suspend
 * call is `edit` with a SaveStringValue made from the key and value. StoreWriter returns Unit once
 * the edit is done.
 */
package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;

/**
 * SystemPrefs.saveString: edit { SaveStringValue } on the System store.
 */
public final class SystemStringWriter extends StoreWriter {

    public final String key;
    public final String value;

    public SystemStringWriter(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A copy with the same key and value, so each run starts at label 0.
        return new SystemStringWriter(this.key, this.value, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(SystemPrefs.dataSystemDelegate, new SaveStringValue(this.key, this.value, null), continuation);
    }
}
