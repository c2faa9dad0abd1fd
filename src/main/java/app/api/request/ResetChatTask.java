package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;

/**
 * Asks the server to reset the chat for one role. The result goes to EnableChatCallback in mode 1.
 */
public final class ResetChatTask extends q6.i implements w6.p_2 {
    public final int $uid;
    public final ChatsViewModel viewModel;


    public ResetChatTask(int i, ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.$uid = i;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((ResetChatTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new ResetChatTask(this.$uid, this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        HashMap hashMap = v0.a_2.r(obj);
        // The body carries only role_id. The network call is started and k returns without
        // waiting.
        hashMap.put("role_id", new Integer(this.$uid));
        ApiClient.post("https://api.service.example/chat/reset", hashMap, new EnableChatCallback(this.viewModel, 1));
        return k6.k_2.a;
    }
}
