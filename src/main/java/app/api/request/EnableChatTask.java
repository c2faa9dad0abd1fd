/*
 * Coroutine body that asks the server to enable chat for one role: it posts role_id to the chat
 * enable endpoint with EnableChatCallback kind 0 as the reply handler. create rebuilds the task
 * with the same roleId and view model, and invoke runs that copy with Unit as its resume value.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

import network.ApiClient;
import params.RequestParams;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("SpellCheckingInspection")
public final class EnableChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int roleId;
    public final ChatsViewModel viewModel;

    public EnableChatTask(int roleId, ChatsViewModel chatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Both captured values carry over unchanged, so repeated launches send the same role_id.
        return new EnableChatTask(this.roleId, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EnableChatTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        newParams.put("role_id", new Integer(this.roleId));
        // Kind 0 routes the reply to the enable-chat branch, which writes enableChatResult or
        // enableChatError.
        ApiClient.post("https://api.service.example/chat/enable", newParams, new EnableChatCallback(viewModel, 0));
        return Unit.INSTANCE;
    }
}
