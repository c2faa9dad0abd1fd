package app.api.request;

import com.solranor.aichat.viewmodel.ShopViewModel;

import app.callbacks.CallbackAdapter;
import network.ApiClient;

@SuppressWarnings("ConstantConditions")
public final class FetchProductsTask extends q6.i implements w6.p_2 {
    public final ShopViewModel viewModel;

    public FetchProductsTask(ShopViewModel viewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new FetchProductsTask(this.viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((FetchProductsTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        Q1.c_2.q(result);

        k6.h_2 lazyClient = ApiClient.instance;

        // This is a GET with no parameter map. The reply goes to CallbackAdapter with index 16;
        // the gender update uses the same class with 15.
        ApiClient.get("https://api.service.example/v1/product", new CallbackAdapter(viewModel, 16));
        return k6.k_2.a;
    }
}
