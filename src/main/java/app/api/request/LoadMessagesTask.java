/*
 * Coroutine body that asks the server for the user's message list and hands the reply to a
 * MessageListCallback in mode 17 tied to a SystemNotificationViewModel. invoke copies the task
 * through create and runs it once with Unit. Only Unit comes back, so callers get the list only by
 * way of that view model.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.SystemNotificationViewModel;
import message.MessageListCallback;
import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadMessagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the only state that each copy carries; the callback delivers the list into it.
     */
    public final SystemNotificationViewModel viewModel;


    public LoadMessagesTask(SystemNotificationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMessagesTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadMessagesTask(this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown, so no request goes out.
        ResultKt.throwOnFailure(result);
        // A GET with no parameters. invokeSuspend returns before the response arrives.
        ApiClient.get("https://api.service.example/user/message_list", new MessageListCallback(this.viewModel, 17));
        return Unit.INSTANCE;
    }
}
