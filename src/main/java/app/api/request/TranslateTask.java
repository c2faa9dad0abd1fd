package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

/**
 * Sends one text for translation. The reply goes to ChatEndCallback in mode 1.
 */
public final class TranslateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $field;
    public final String $lang;
    public final String $text;
    public final int $uid;
    public final ChatsViewModel viewModel;


    public TranslateTask(String str, String str2, int i, String str3, ChatsViewModel chatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$lang = str;
        this.$text = str2;
        this.$uid = i;
        this.$field = str3;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TranslateTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslateTask(this.$lang, this.$text, this.$uid, this.$field, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        HashMap hashMap = RequestParams.newParams(obj);
        // An empty lang leaves out "tl" entirely rather than sending "". A null lang throws here.
        if (!this.$lang.equals("")) {
            hashMap.put("tl", this.$lang);
        }
        hashMap.put("text", this.$text);
        // uid is sent boxed as role_id. field and text are passed through without checks.
        hashMap.put("role_id", new Integer(this.$uid));
        hashMap.put("field", this.$field);
        ApiClient.post("https://api.service.example/v1/translate", hashMap, new ChatEndCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
