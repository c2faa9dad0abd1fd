package app.api.request;

import com.solranor.aichat.viewmodel.ShopViewModel;

public final class ShopErrorTask extends q6.i implements w6.p_2 {
    public final Exception $e;
    public final ShopViewModel viewModel;

    /**
     * Posts an exception message to the shop screen on the coroutine.
     */
    public ShopErrorTask(ShopViewModel shopViewModel, Exception exc, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = shopViewModel;
        this.$e = exc;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((ShopErrorTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new ShopErrorTask(this.viewModel, this.$e, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        // getMessage() may be null, and that null is posted unchanged.
        this.viewModel.errorMessage.h(this.$e.getMessage());
        return k6.k_2.a;
    }
}
