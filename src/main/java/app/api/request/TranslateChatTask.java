package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;

/**
 * Asks the server to translate one whole chat. The reply goes to ChatEndCallback in mode 2.
 */
public final class TranslateChatTask extends q6.i implements w6.p_2 {
    public final int $chatId;
    public final String $lang;
    public final int $uid;
    public final ChatsViewModel viewModel;


    public TranslateChatTask(String str, int i, int i2, ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.$lang = str;
        this.$uid = i;
        this.$chatId = i2;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((TranslateChatTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new TranslateChatTask(this.$lang, this.$uid, this.$chatId, this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        HashMap hashMap = v0.a_2.r(obj);
        // An empty lang leaves out "tl" entirely. A null lang throws here.
        if (!this.$lang.equals("")) {
            hashMap.put("tl", this.$lang);
        }
        hashMap.put("role_id", new Integer(this.$uid));
        // The chat is identified by role_id together with chat_id. Both are sent boxed.
        hashMap.put("chat_id", new Integer(this.$chatId));
        ApiClient.postTranslation("https://api.service.example/v1/translate_chat", hashMap, new ChatEndCallback(this.viewModel, 2));
        return k6.k_2.a;
    }
}
