/*
 * Coroutine body that reports a purchase failure on the on-sale screen. It rethrows a failed
 * resume value, then writes the stored exception's message into OnSaleViewModel.purchaseError.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.OnSaleViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class OnSaleErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnSaleViewModel viewModel;
    /**
     * Held only to read its message when the task runs; it must be non-null or invokeSuspend
     * throws.
     */
    public final Exception exception;

    public OnSaleErrorTask(OnSaleViewModel viewModel, Exception e, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.exception = e;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OnSaleErrorTask(this.viewModel, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnSaleErrorTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must be called on the main thread, so this task has to run on a
        // main-thread dispatcher; a message of null is passed through unchanged.
        this.viewModel.purchaseError.setValue(this.exception.getMessage());
        return Unit.INSTANCE;
    }
}
