package app.api.request;

import com.solranor.aichat.viewmodel.MyProfileViewModel;

import app.callbacks.CallbackAdapter;
import network.ApiClient;
import params.StringFormatter;

import java.util.HashMap;

// Coroutine that posts the selected gender to the profile endpoint
@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public final class UpdateGenderTask extends q6.i implements w6.p_2 {
    public final int gender;
    public final MyProfileViewModel viewModel;

    public UpdateGenderTask(int gender, MyProfileViewModel myProfileViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.gender = gender;
        this.viewModel = myProfileViewModel;
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((UpdateGenderTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new UpdateGenderTask(gender, viewModel, continuation);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // The nickname task posts to the same update endpoint, so this request is told apart only
        // by carrying the gender key beside the base params.
        newParams.put("gender", new Integer(gender));
        k6.h_2 lazyClient = ApiClient.instance;
        ApiClient.post("https://api.service.example/user/update_info", newParams, new CallbackAdapter(viewModel, 15));
        return k6.k_2.a;
    }

}
