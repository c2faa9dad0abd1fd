/*
 * Writes an int user id into the System preferences store. The block's one suspend call is `edit`
 * with a SaveUserId holding that id, and StoreWriter makes the block end with Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;

/**
 * SystemPrefs.saveIntValue: edit { SaveUserId } on the System store.
 */
public final class UserIdWriter extends StoreWriter {

    public final int userId;

    public UserIdWriter(int userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new UserIdWriter(this.userId, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(SystemPrefs.dataSystemDelegate, new SaveUserId(this.userId, null), continuation);
    }
}
