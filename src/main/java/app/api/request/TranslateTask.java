package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;

/**
 * Sends one text for translation. The reply goes to ChatEndCallback in mode 1.
 */
public final class TranslateTask extends q6.i implements w6.p_2 {
    public final String $field;
    public final String $lang;
    public final String $text;
    public final int $uid;
    public final ChatsViewModel viewModel;


    public TranslateTask(String str, String str2, int i, String str3, ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.$lang = str;
        this.$text = str2;
        this.$uid = i;
        this.$field = str3;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((TranslateTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new TranslateTask(this.$lang, this.$text, this.$uid, this.$field, this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        HashMap hashMap = v0.a_2.r(obj);
        // An empty lang leaves out "tl" entirely rather than sending "". A null lang throws here.
        if (!this.$lang.equals("")) {
            hashMap.put("tl", this.$lang);
        }
        hashMap.put("text", this.$text);
        // uid is sent boxed as role_id. field and text are passed through without checks.
        hashMap.put("role_id", new Integer(this.$uid));
        hashMap.put("field", this.$field);
        ApiClient.postTranslation("https://api.service.example/v1/translate", hashMap, new ChatEndCallback(this.viewModel, 1));
        return k6.k_2.a;
    }
}
