/*
 * Sends the chosen gender to the user update endpoint for MyProfileViewModel. invokeSuspend builds
 * a fresh parameter map, adds gender as an Integer and posts it with a CallbackAdapter built from
 * the view model and 15. invoke runs a copy made by create, so the gender sent is the one given to
 * the constructor.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.MyProfileViewModel;

import app.callbacks.CallbackAdapter;
import network.ApiClient;
import params.RequestParams;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine that posts the selected gender to the profile endpoint
@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public final class UpdateGenderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int gender;
    public final MyProfileViewModel viewModel;

    public UpdateGenderTask(int gender, MyProfileViewModel myProfileViewModel, Continuation continuation) {
        super(2, continuation);
        this.gender = gender;
        this.viewModel = myProfileViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateGenderTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the value-first argument order of this constructor.
        return new UpdateGenderTask(gender, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        // Only gender is added here; UpdateNicknameTask posts to the same endpoint with only
        // nickname.
        newParams.put("gender", new Integer(gender));
        // The same CallbackAdapter class serves FetchProductsTask with 16, so the second argument
        // is what sets the two uses apart.
        ApiClient.post("https://api.service.example/user/update_info", newParams, new CallbackAdapter(viewModel, 15));
        return Unit.INSTANCE;
    }

}
