/*
 * An edit block that records a long time value under "key_of_rate_time" in the MutablePreferences
 * it receives. create copies the time into a new instance that holds those preferences in scope.
 * invoke then runs invokeSuspend on that copy, which rethrows a failed result before the value is
 * set.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveRateTime extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    /**
     * The value is stored exactly as passed; this class does not check its range or its unit.
     */
    public final long rateTime;

    public SaveRateTime(long rateTime, Continuation continuation) {
        super(2, continuation);
        this.rateTime = rateTime;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveRateTime) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveRateTime lambda = new SaveRateTime(this.rateTime, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The key is built directly with Preferences.Key rather than a PreferencesKeys.longKey helper, and the time is
        // boxed as Long.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(new Preferences.Key("key_of_rate_time"), new Long(this.rateTime));
        return Unit.INSTANCE;
    }
}
