/*
 * Coroutine body that asks the server to reset the chat with one role. It adds the role id to the
 * map from RequestParams.newParams and posts it with an EnableChatCallback in mode 1 bound to the
 * chats view model, which takes the reply. create copies the role id and view model, so running
 * the task again resets the same role.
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

public final class ResetChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * roleId is a primitive int, so unlike LoadChatsTask there is no null case to map to -1.
     */
    public final int roleId;
    public final ChatsViewModel viewModel;


    public ResetChatTask(int roleId, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetChatTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetChatTask(this.roleId, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        HashMap params = RequestParams.newParams(result);
        // The body carries only role_id. The network call is started and invokeSuspend returns without
        // waiting.
        params.put("role_id", new Integer(this.roleId));
        ApiClient.post("https://api.service.example/chat/reset", params, new EnableChatCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
