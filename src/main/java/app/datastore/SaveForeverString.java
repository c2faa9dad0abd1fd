/*
 * An edit block that stores one string under its key exactly as given, in the MutablePreferences
 * passed to invoke. create copies key and value into a fresh instance that keeps the preferences
 * in scope. invoke then calls invokeSuspend on that copy with Unit, and a failed result is
 * rethrown before any write.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveForeverString extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final String key;
    public final String value;

    public SaveForeverString(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveForeverString) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveForeverString lambda = new SaveForeverString(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The key is used as given, with no DataStores.keyOf step, so reads must use the same raw key.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PreferencesKeys.stringKey(this.key), this.value);
        // Only this one entry is set, so every other entry in the preferences stays as it was.
        return Unit.INSTANCE;
    }
}
