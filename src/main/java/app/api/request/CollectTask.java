/*
 * Coroutine body that adds a role to the collection: it builds request parameters, adds role_id
 * and posts them to the collect endpoint. The reply goes to CollectCallback kind 0, which updates
 * collectSuccess or collectError on ChatsViewModel. invoke makes a fresh copy through create and
 * runs it, and the result arrives only through the callback.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

import network.ApiClient;
import params.RequestParams;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class CollectTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int roleId;
    public final ChatsViewModel viewModel;

    public CollectTask(int roleId, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance with the same roleId and view model is built for each run, so the
        // captured values stay fixed.
        return new CollectTask(this.roleId, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CollectTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        newParams.put("role_id", new Integer(this.roleId));
        // Same endpoint as CancelCollectTask, but with no cancel entry, which is the only
        // difference between the two requests.
        ApiClient.post("https://api.service.example/v1/collect", newParams, new CollectCallback(viewModel, 0));
        return Unit.INSTANCE;
    }
}
