package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

import network.ApiClient;
import params.StringFormatter;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public final class CancelCollectTask extends q6.i implements w6.p_2 {

    public final int roleId;
    public final ChatsViewModel viewModel;

    public CancelCollectTask(int roleId, ChatsViewModel viewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new CancelCollectTask(this.roleId, viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((CancelCollectTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        newParams.put("role_id", new Integer(this.roleId));
        // The cancel flag of 1 is all that separates this from CollectTask, which posts to the
        // same endpoint with the same role_id key.
        newParams.put("cancel", new Integer(1));
        k6.h_2 lazyClient = ApiClient.instance;
        // Index 0 routes the reply to cancelCollectSuccess or cancelCollectError in
        // CancelCollectCallback.
        ApiClient.postCall("https://api.service.example/v1/collect", newParams, new CancelCollectCallback(viewModel, 0));
        return k6.k_2.a;
    }

}
