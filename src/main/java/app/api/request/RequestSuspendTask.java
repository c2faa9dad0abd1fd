package app.api.request;

import network.ApiClient;

@SuppressWarnings("ConstantConditions")
public final class RequestSuspendTask extends q6.i implements w6.p_2 {
    /**
     * The caller supplies the arity, but h always rebuilds the task with 2.
     */
    public RequestSuspendTask(int arity, o6.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new RequestSuspendTask(2, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((RequestSuspendTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        Q1.c_2.q(result);
        // Unlike the other tasks, the body returns whatever ApiClient.requestSuspend returns
        // rather than k6.k_2.a.
        return ApiClient.requestSuspend();
    }
}
