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
public final class CancelCollectTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int roleId;
    public final ChatsViewModel viewModel;

    public CancelCollectTask(int roleId, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CancelCollectTask(this.roleId, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CancelCollectTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        newParams.put("role_id", new Integer(this.roleId));
        // The cancel flag of 1 is all that separates this from CollectTask, which posts to the
        // same endpoint with the same role_id key.
        newParams.put("cancel", new Integer(1));
        // Index 0 routes the reply to cancelCollectSuccess or cancelCollectError in
        // CancelCollectCallback.
        ApiClient.post("https://api.service.example/v1/collect", newParams, new CancelCollectCallback(viewModel, 0));
        return Unit.INSTANCE;
    }

}
