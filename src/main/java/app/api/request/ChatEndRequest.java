/*
 * Asks the server to end the chat with one role and hands the reply to ChatEndCallback. The
 * coroutine machinery goes invoke, then create for a fresh copy, then invokeSuspend, which builds
 * the parameters, posts them and returns at once.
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

@SuppressWarnings("ConstantConditions")
public final class ChatEndRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The role whose chat is ended. It is the only value sent on top of the base parameters.
     */
    public final int roleId;
    public final ChatsViewModel viewModel;

    /**
     * The 2 passed to super is the lambda's arity: a scope and a continuation.
     */
    public ChatEndRequest(int roleId, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    /**
     * Copies roleId and viewModel into an instance bound to the new continuation. The value
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatEndRequest(roleId, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope and continuation are cast from Object because Function2 is declared with
        // Object parameters.
        return ((ChatEndRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The base parameter map comes from RequestParams, which is given the resumed result
        // value.
        HashMap newParams = RequestParams.newParams(result);
        // role_id is the only key added beside the base params.
        newParams.put("role_id", new Integer(roleId));
        // Index 0 sends the reply into the chat-end branch of ChatEndCallback, which posts either
        // the data or null to chatEnd.
        ApiClient.post("https://api.service.example/chat/end", newParams, new ChatEndCallback(viewModel, 0));
        return Unit.INSTANCE;
    }
}
