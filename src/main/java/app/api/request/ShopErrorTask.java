/*
 * Coroutine body that shows an exception's message as the shop screen's error. The exception and
 * view model are captured at construction and copied by create. invoke runs the copy with Unit,
 * which sets errorMessage once and finishes.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ShopViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShopErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception exception;
    public final ShopViewModel viewModel;

    public ShopErrorTask(ShopViewModel viewModel, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.exception = exception;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShopErrorTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShopErrorTask(this.viewModel, this.exception, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // getMessage returns null for an exception built without a message, and in that case null
        // is the value that gets set.
        this.viewModel.errorMessage.setValue(this.exception.getMessage());
        return Unit.INSTANCE;
    }
}
