/*
 * Coroutine body that marks the chat as ended by setting the view model's chatStatus to "end".
 * invoke builds a fresh copy through create, bound to the given continuation, and runs
 * invokeSuspend once with Unit. The body has no suspension point, so it finishes within that
 * single call.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChatEndTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatsViewModel viewModel;


    public ChatEndTask(ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChatEndTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatEndTask(this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here, so chatStatus is left unchanged in that case.
        ResultKt.throwOnFailure(result);
        this.viewModel.chatStatus.setValue("end");
        return Unit.INSTANCE;
    }
}
