/*
 * Fires the records GET and finishes at once; the records reach the view model later through the
 * callback, never through this coroutine's Unit result, so awaiting the launch does not mean the
 * records have arrived.
 */
package request;

import com.solranor.aichat.viewmodel.AllRecordsViewModel;

import app.callbacks.CallbackAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiClient;

/**
 * Loads the user's coin records (GET /user/records); CallbackAdapter kind 9 posts them to recordsData.
 */
public final class LoadRecordsRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllRecordsViewModel viewModel;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public LoadRecordsRequest(AllRecordsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance through create and runs it once, with Unit as a
        // successful resume value.
        return ((LoadRecordsRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadRecordsRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so no request is sent.
        ResultKt.throwOnFailure(result);
        // get only enqueues; the answer comes later on an OkHttp thread.
        ApiClient.get("https://api.service.example/user/records", new CallbackAdapter(this.viewModel, 9));
        return Unit.INSTANCE;
    }
}
