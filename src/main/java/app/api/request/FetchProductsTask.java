/*
 * Coroutine body that loads the shop's product list. invokeSuspend rethrows a failed resume value,
 * then issues a GET to the product endpoint with a CallbackAdapter built from ShopViewModel and
 * 16, and returns Unit before any reply is handled.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ShopViewModel;

import app.callbacks.CallbackAdapter;
import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class FetchProductsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShopViewModel viewModel;

    public FetchProductsTask(ShopViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchProductsTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchProductsTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so the product request is skipped in that case.
        ResultKt.throwOnFailure(result);

        // No parameter map is built; the GET carries only the URL and the callback.
        ApiClient.get("https://api.service.example/v1/product", new CallbackAdapter(viewModel, 16));
        return Unit.INSTANCE;
    }
}
