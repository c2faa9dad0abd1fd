/*
 * Suspend block that records in the Forever store that ads may be requested. call runs
 * PreferencesKt.edit with SaveCanRequestAds as the transform, so the change is applied as one
 * atomic edit. The block resumes only after DataStore has written the change.
 */
package datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import app.datastore.ForeverStore;
import app.datastore.SaveCanRequestAds;
import app.datastore.StoreWriter;
import kotlin.coroutines.Continuation;

/**
 * Records that ads may be requested: edit { SaveCanRequestAds } on the Forever store.
 */
public final class SaveForeverAction extends StoreWriter {

    public SaveForeverAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SaveForeverAction(2, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(ForeverStore.dataForeverDelegate, new SaveCanRequestAds(2, null), continuation);
    }
}
