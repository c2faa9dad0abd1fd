package app.api.request;

import network.ApiClient;

public final class FetchUserTask extends q6.i implements w6.p_2 {

    /**
     * h always rebuilds this task with arity 2.
     */
    public FetchUserTask(int arity, o6.e_2 continuation) {
        super(arity, continuation);
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((FetchUserTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new FetchUserTask(2, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        // Returns fetchUser's result in place of the unit value.
        return ApiClient.fetchUser();
    }
}
