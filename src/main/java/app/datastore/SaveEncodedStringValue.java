/*
 * An edit block that writes one string into MutablePreferences, under a key that first passes
 * through DataStores.keyOf. The key and value are fixed at construction. create copies both into a
 * new instance that holds the preferences in scope. invoke then runs that copy's invokeSuspend
 * with Unit, and the write stops with the failure if the result passed in is one.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveEncodedStringValue extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final String key;
    public final String value;

    public SaveEncodedStringValue(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveEncodedStringValue) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Copying key and value means the template's fields are never changed, so each invocation
        // stays independent of the others.
        SaveEncodedStringValue lambda = new SaveEncodedStringValue(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Same key step as SaveIntValue but stored as a string; SaveStringValue with the same key
        // skips DataStores.keyOf and may hit another entry.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PreferencesKeys.stringKey(DataStores.keyOf(this.key)), this.value);
        return Unit.INSTANCE;
    }
}
