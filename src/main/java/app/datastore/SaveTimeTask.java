/*
 * Writes one reward time, as a long, into the Forever preferences store. The block's only suspend
 * call is `edit` with a SaveRateTime carrying that time, and StoreWriter turns the finished edit
 * into Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;

/**
 * Keeps the time of a rate-us reward: edit { SaveRateTime } on the Forever store.
 */
public final class SaveTimeTask extends StoreWriter {

    public final long rateTime;

    public SaveTimeTask(long rateTime, Continuation continuation) {
        super(2, continuation);
        this.rateTime = rateTime;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SaveTimeTask(this.rateTime, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return PreferencesKt.edit(ForeverStore.dataForeverDelegate, new SaveRateTime(this.rateTime, null), continuation);
    }
}
