/*
 * Enqueues the sign-list GET and completes immediately without suspending; the days reach the view
 * model only through the ProxyHolder callback, after this coroutine has already ended.
 */
package tasks;

import com.solranor.aichat.viewmodel.CheckInViewModel;

import library.version.ProxyHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiClient;

/**
 * Loads the seven check-in days (GET /user/sign_list); ProxyHolder kind 12 posts them to signData.
 */
public final class LoadSignInRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckInViewModel viewModel;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public LoadSignInRequest(CheckInViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A fresh instance is made through create for every call and run once, with Unit standing
        // for a successful resume.
        return ((LoadSignInRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSignInRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown, so no request is sent.
        ResultKt.throwOnFailure(result);
        // Only enqueued here; the answer is handled later on an OkHttp thread.
        ApiClient.get("https://api.service.example/user/sign_list", new ProxyHolder(this.viewModel, 12));
        return Unit.INSTANCE;
    }
}
