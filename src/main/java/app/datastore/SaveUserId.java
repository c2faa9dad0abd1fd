/*
 * An edit block that writes the user id as an int under "data_store_key_of_user_id", a raw key
 * with no DataStores.keyOf step. create copies the id into a new instance holding the given
 * MutablePreferences in scope, and invoke then runs invokeSuspend on that copy.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveUserId extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final int userId;

    public SaveUserId(int userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveUserId) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveUserId lambda = new SaveUserId(this.userId, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result stops the edit here, before the id is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PreferencesKeys.intKey("data_store_key_of_user_id"), new Integer(this.userId));
        return Unit.INSTANCE;
    }
}
