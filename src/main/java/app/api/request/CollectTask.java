package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

import network.ApiClient;
import params.StringFormatter;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public final class CollectTask extends q6.i implements w6.p_2 {

    public final int roleId;
    public final ChatsViewModel viewModel;

    public CollectTask(int roleId, ChatsViewModel viewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new CollectTask(this.roleId, viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((CollectTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // Collecting and cancelling share one endpoint. This request differs only by lacking the
        // cancel flag that CancelCollectTask adds.
        newParams.put("role_id", new Integer(this.roleId));
        k6.h_2 lazyClient = ApiClient.instance;
        // Index 0 makes CollectCallback route the reply to collectSuccess or collectError.
        ApiClient.postCall("https://api.service.example/v1/collect", newParams, new CollectCallback(viewModel, 0));
        return k6.k_2.a;
    }
}
