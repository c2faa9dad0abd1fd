package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

/**
 * Starts the product request. The response is handled later by CancelCollectCallback in mode 1,
 * and k returns at once.
 */
public final class LoadProductsTask extends q6.i implements w6.p_2 {
    public final ChatsViewModel viewModel;

    public LoadProductsTask(ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = chatsViewModel;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((LoadProductsTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new LoadProductsTask(this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        ApiClient.get("https://api.service.example/v1/product", new CancelCollectCallback(this.viewModel, 1));
        return k6.k_2.a;
    }
}
