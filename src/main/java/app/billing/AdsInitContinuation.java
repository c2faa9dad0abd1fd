/*
 * Initializes the Google Mobile Ads SDK from a coroutine. invoke builds a fresh instance through
 * create and runs its body once with Unit. That body passes the App object from AppContextHolder
 * and an AdsInitListener to MobileAds.initialize.
 */
package app.billing;

import com.google.android.gms.ads.MobileAds;

import appcontext.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdsInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public AdsInitContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdsInitContinuation continuation = (AdsInitContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    /**
     * The scope argument is ignored. Each new instance gets arity 2 and the given completion.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AdsInitContinuation(2, completion);
    }

    /**
     * A coroutine that resumed with a failure rethrows before initialization, so the SDK is set up
     * only on a successful start. The body never suspends and returns Unit at once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MobileAds.initialize(AppContextHolder.getApp(), new AdsInitListener(1));
        return Unit.INSTANCE;
    }
}
