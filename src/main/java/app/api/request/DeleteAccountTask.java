/*
 * Starts the account deletion call for ChatSettingViewModel. invokeSuspend first rethrows a failed
 * resume value, then issues a GET to the delete endpoint and returns Unit, so the outcome arrives
 * only through the ProxyHolder callback built with the view model and 11.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatSettingViewModel;

import network.ApiClient;
import library.version.ProxyHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine that handles the account deletion API call
@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public final class DeleteAccountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSettingViewModel viewModel;

    public DeleteAccountTask(ChatSettingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteAccountTask(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAccountTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumes with a failure, the exception is rethrown here and no request
        // is sent.
        ResultKt.throwOnFailure(result);

        // ApiClient.get gets only the URL and the callback; unlike the POST tasks, no
        // RequestParams map is built.
        ApiClient.get("https://api.service.example/user/delete", new ProxyHolder(viewModel, 11));
        return Unit.INSTANCE;
    }
}
