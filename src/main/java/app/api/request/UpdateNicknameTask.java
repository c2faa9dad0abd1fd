/*
 * Sends a new nickname to the user update endpoint for MyProfileViewModel. invokeSuspend builds a
 * fresh parameter map, adds nickname and posts it with a RewardCallback built from the view model
 * and 16, returning Unit after that call. invoke runs a copy made by create, so the nickname sent
 * is the one captured at construction.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.MyProfileViewModel;

import network.ApiClient;
import params.RequestParams;
import reward.RewardCallback;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class UpdateNicknameTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String nickname;
    public final MyProfileViewModel viewModel;

    /**
     * The view model comes before the value here, while UpdateGenderTask takes the value first. create
     * keeps this order when it rebuilds the task.
     */
    public UpdateNicknameTask(MyProfileViewModel viewModel, String nickname, Continuation continuation) {
        super(2, continuation);
        this.nickname = nickname;
        this.viewModel = viewModel;

    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Rebuilt with the same view model and nickname, so a relaunch resends the same value.
        return new UpdateNicknameTask(viewModel, nickname, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateNicknameTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        // The nickname goes in unchanged; a null nickname gives an entry whose value is null.
        newParams.put("nickname", nickname);
        // Same endpoint as UpdateGenderTask, but the reply goes to RewardCallback rather than
        // CallbackAdapter, so the two updates report their results along different paths.
        ApiClient.post("https://api.service.example/user/update_info", newParams, new RewardCallback(viewModel, 16));
        return Unit.INSTANCE;
    }
}
