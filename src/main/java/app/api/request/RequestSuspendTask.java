package app.api.request;

import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class RequestSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The caller supplies the arity, but create always rebuilds the task with 2.
     */
    public RequestSuspendTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RequestSuspendTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RequestSuspendTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Unlike the other tasks, the body returns whatever ApiClient.fetchUser returns
        // rather than Unit.INSTANCE.
        return ApiClient.fetchUser();
    }
}
