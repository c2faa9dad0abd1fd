/*
 * Coroutine body that publishes one ChatEventBean to the view model's chatEvent. The event is
 * captured at construction and carried into every copy that create makes, so each run sets the
 * same object. invoke runs the fresh copy with Unit, and it completes without suspending.
 */
package app.api.request;

import com.solranor.aichat.model.ChatEventBean;
import com.solranor.aichat.viewmodel.ChatsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChatEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatsViewModel viewModel;
    public final ChatEventBean event;


    public ChatEventTask(ChatsViewModel viewModel, ChatEventBean event, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.event = event;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChatEventTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatEventTask(this.viewModel, this.event, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Each run sets the same captured instance, so running the task a second time repeats the
        // event rather than clearing it.
        this.viewModel.chatEvent.setValue(this.event);
        return Unit.INSTANCE;
    }
}
