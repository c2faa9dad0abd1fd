/*
 * An edit block that sets one string entry under the raw key it was given. The key and value are
 * fixed at construction and copied by create into a new instance, which holds the
 * MutablePreferences in scope. invoke runs that copy's invokeSuspend with Unit, and any failure in
 * the result is rethrown before the write.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveStringValue extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final String key;
    public final String value;

    public SaveStringValue(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveStringValue) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // A new instance per call keeps the template's fields unchanged, so the same block can
        // serve several edits.
        SaveStringValue lambda = new SaveStringValue(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The key is used as given, while SaveEncodedStringValue passes it through DataStores.keyOf first,
        // so the two may write different entries for the same key.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PreferencesKeys.stringKey(this.key), this.value);
        return Unit.INSTANCE;
    }
}
