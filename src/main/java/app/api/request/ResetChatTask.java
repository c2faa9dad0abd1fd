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
 * Asks the server to reset the chat for one role. The result goes to EnableChatCallback in mode 1.
 */
public final class ResetChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $uid;
    public final ChatsViewModel viewModel;


    public ResetChatTask(int i, ChatsViewModel chatsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$uid = i;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetChatTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetChatTask(this.$uid, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        HashMap hashMap = RequestParams.newParams(obj);
        // The body carries only role_id. The network call is started and k returns without
        // waiting.
        hashMap.put("role_id", new Integer(this.$uid));
        ApiClient.post("https://api.service.example/chat/reset", hashMap, new EnableChatCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
