package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

import network.ApiClient;
import params.StringFormatter;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public final class ChatEndTask2 extends q6.i implements w6.p_2 {
    public final int roleId;
    public final ChatsViewModel viewModel;

    public ChatEndTask2(int roleId, ChatsViewModel viewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new ChatEndTask2(roleId, viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((ChatEndTask2) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // role_id is the only key added beside the base params.
        newParams.put("role_id", new Integer(roleId));
        k6.h_2 lazyClient = ApiClient.instance;
        // Index 0 sends the reply into the chat-end branch of ChatEndCallback, which posts either
        // the data or null to chatEnd.
        ApiClient.postCall("https://api.service.example/chat/end", newParams, new ChatEndCallback(viewModel, 0));
        return k6.k_2.a;
    }
}
