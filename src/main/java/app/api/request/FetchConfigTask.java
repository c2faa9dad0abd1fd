package app.api.request;

import network.ApiClient;

public final class FetchConfigTask extends q6.i implements w6.p_2 {

    /**
     * h always rebuilds this task with arity 2.
     */
    public FetchConfigTask(int arity, o6.e_2 continuation) {
        super(arity, continuation);
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((FetchConfigTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new FetchConfigTask(2, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        // Returns fetchConfig's result in place of the unit value.
        return ApiClient.fetchConfig();
    }
}
