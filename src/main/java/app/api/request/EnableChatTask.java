package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

import network.ApiClient;
import params.StringFormatter;

import java.util.HashMap;

@SuppressWarnings("SpellCheckingInspection")
public final class EnableChatTask extends q6.i implements w6.p_2 {
    public final int roleId;
    public final ChatsViewModel viewModel;

    public EnableChatTask(int roleId, ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new EnableChatTask(this.roleId, this.viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((EnableChatTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // role_id is the only key added. The reply reaches index 0 of EnableChatCallback, where
        // code 4007 becomes a disabled-chat bean rather than an error.
        newParams.put("role_id", new Integer(this.roleId));
        k6.h_2 lazyClient = ApiClient.instance;
        ApiClient.postCall("https://api.service.example/chat/enable", newParams, new EnableChatCallback(viewModel, 0));
        return k6.k_2.a;
    }
}
