/*
 * Coroutine body whose result is whatever ApiClient.fetchConfig returns. invoke makes a fresh copy
 * through create and calls invokeSuspend with Unit, so that value goes straight back to the caller
 * of invoke. The request tasks here that take a callback return only Unit.
 */
package app.api.request;

import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create always rebuilds this task with arity 2.
     */
    public FetchConfigTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchConfigTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchConfigTask(2, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown before any fetch starts.
        ResultKt.throwOnFailure(result);
        return ApiClient.fetchConfig();
    }
}
