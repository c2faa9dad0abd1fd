/*
 * Coroutine body that asks the server to translate a piece of text for a role. It puts an optional
 * tl, the text, role_id and field into the request map. It posts them with a ChatEndCallback in
 * mode 1, the same callback type that TranslateChatTask uses with mode 2, and returns without
 * waiting for the reply.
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

public final class TranslateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String field;
    public final String lang;
    public final String text;
    public final int roleId;
    public final ChatsViewModel viewModel;


    public TranslateTask(String lang, String text, int roleId, String field, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.lang = lang;
        this.text = text;
        this.roleId = roleId;
        this.field = field;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TranslateTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TranslateTask(this.lang, this.text, this.roleId, this.field, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        HashMap params = RequestParams.newParams(result);
        // tl is sent only when lang is not empty, and a null lang throws at equals. For example,
        // an empty lang with text hola sends text, role_id and field but no tl.
        if (!this.lang.equals("")) {
            params.put("tl", this.lang);
        }
        params.put("text", this.text);
        // roleId is sent boxed as role_id. field and text are passed through without checks.
        params.put("role_id", new Integer(this.roleId));
        params.put("field", this.field);
        ApiClient.post("https://api.service.example/v1/translate", params, new ChatEndCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
