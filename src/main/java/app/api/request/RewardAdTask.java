/*
 * Coroutine body that claims an ad reward for the shop screen. It posts a fixed body, with type
 * set to buy_ad, through ApiClient. RewardCallback carries the reply to the shop view model.
 * invoke builds a fresh copy through create and runs it with Unit.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ShopViewModel;
import network.ApiClient;
import reward.RewardCallback;

import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RewardAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShopViewModel viewModel;

    public RewardAdTask(ShopViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RewardAdTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RewardAdTask(this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown before anything is sent.
        ResultKt.throwOnFailure(result);
        // A plain new map is used instead of RequestParams.newParams, so the body holds only the
        // type key.
        HashMap params = new HashMap<>();
        params.put("type", "buy_ad");
        // The response is handled by RewardCallback in mode 17. invokeSuspend returns before it arrives.
        ApiClient.post("https://api.service.example/user/reward", params, new RewardCallback(this.viewModel, 17));
        return Unit.INSTANCE;
    }
}
