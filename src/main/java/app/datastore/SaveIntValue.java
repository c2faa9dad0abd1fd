/*
 * An edit block that writes one int into MutablePreferences. The key and value are captured when
 * the block is built. create makes a copy with the same pair and puts the preferences it receives
 * into scope. invoke runs that copy's invokeSuspend, which rethrows a failed result before it
 * writes.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveIntValue extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final String key;
    public final int value;

    public SaveIntValue(String key, int value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveIntValue) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Only this copy ever gets scope set; the instance invoke was called on keeps its own
        // scope as it was, so it can be invoked again.
        SaveIntValue lambda = new SaveIntValue(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The key goes through DataStores.keyOf before use, so a reader must apply the same step to find
        // this entry; the value is boxed as Integer.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PreferencesKeys.intKey(DataStores.keyOf(this.key)), new Integer(this.value));
        return Unit.INSTANCE;
    }
}
