/*
 * A one-shot edit block that sets the entry "data_store_key_can_request_ads" to true in the
 * MutablePreferences it is given. invoke builds a fresh copy through create, which holds the
 * preferences in scope. It then runs invokeSuspend on that copy, and a failed result is rethrown
 * before anything is written.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveCanRequestAds extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    /**
     * create always passes 2 here, whatever arity the first instance received.
     */
    public SaveCanRequestAds(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveCanRequestAds) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // The invoked instance only acts as a template; the write happens on this copy, so each
        // run has its own scope.
        SaveCanRequestAds lambda = new SaveCanRequestAds(2, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(new Preferences.Key("data_store_key_can_request_ads"), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
