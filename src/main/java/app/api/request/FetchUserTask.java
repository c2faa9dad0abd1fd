/*
 * Coroutine body that returns ApiClient.fetchUser's result as its own. The arity given to the
 * constructor is passed to SuspendLambda. Copies made by create always use 2, matching the two
 * arguments that invoke takes.
 */
package app.api.request;

import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchUserTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create always rebuilds this task with arity 2.
     */
    public FetchUserTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchUserTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchUserTask(2, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown, so fetchUser runs only on a normal resume.
        ResultKt.throwOnFailure(result);
        return ApiClient.fetchUser();
    }
}
