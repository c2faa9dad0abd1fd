/*
 * Coroutine body that asks the server to translate one chat of a role. The request map gets an
 * optional target language plus the role and chat ids. It is posted with a ChatEndCallback in mode
 * 2 bound to the chats view model, and invokeSuspend returns once the post is started.
 */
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

public final class TranslateChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int chatId;
    public final String lang;
    public final int roleId;
    public final ChatsViewModel viewModel;


    public TranslateChatTask(String lang, int roleId, int chatId, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.lang = lang;
        this.roleId = roleId;
        this.chatId = chatId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TranslateChatTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TranslateChatTask(this.lang, this.roleId, this.chatId, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        HashMap params = RequestParams.newParams(result);
        // An empty lang leaves tl out of the body, and a null lang throws NullPointerException at
        // equals. For example, lang fr, roleId 3 and chatId 42 send tl fr, role_id 3 and chat_id
        // 42.
        if (!this.lang.equals("")) {
            params.put("tl", this.lang);
        }
        params.put("role_id", new Integer(this.roleId));
        params.put("chat_id", new Integer(this.chatId));
        ApiClient.post("https://api.service.example/v1/translate_chat", params, new ChatEndCallback(this.viewModel, 2));
        return Unit.INSTANCE;
    }
}
