/*
 * Sends the check-in claim and ends without suspending; each launch enqueues exactly one POST, and
 * its outcome comes back only through the callback, after this coroutine has already completed.
 */
package tasks;

import com.solranor.aichat.viewmodel.CheckInViewModel;

import java.util.HashMap;

import app.callbacks.CallbackAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiClient;

/**
 * Claims today's check-in (POST /user/sign); CallbackAdapter kind 12 posts the result to checkInData and saves the balance.
 */
public final class ClaimRewardRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckInViewModel viewModel;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public ClaimRewardRequest(CheckInViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create gives a new instance bound to the same view model; invokeSuspend then runs it
        // once with Unit as the resume value.
        return ((ClaimRewardRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClaimRewardRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, before any request goes out.
        ResultKt.throwOnFailure(result);
        // Gson writes the empty map as {}, so the POST body carries no fields; post enqueues and
        // returns at once.
        ApiClient.post("https://api.service.example/user/sign", new HashMap<>(), new CallbackAdapter(this.viewModel, 12));
        return Unit.INSTANCE;
    }
}
