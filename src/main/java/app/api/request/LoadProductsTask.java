/*
 * Coroutine body that fetches the product list for a chats view model. Each invoke builds a new
 * copy through create, which keeps only the view model, and runs it with Unit. The request is a
 * GET with no parameters, and its reply reaches the view model through the callback.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the product request. The response is handled later by CancelCollectCallback in mode 1,
 * and invokeSuspend returns at once.
 */
public final class LoadProductsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatsViewModel viewModel;

    public LoadProductsTask(ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadProductsTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadProductsTask(this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the request, so a failed resume sends nothing.
        ResultKt.throwOnFailure(result);
        ApiClient.get("https://api.service.example/v1/product", new CancelCollectCallback(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
