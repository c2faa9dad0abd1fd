package app.api.request;

import com.solranor.aichat.viewmodel.MyProfileViewModel;

import network.ApiClient;
import params.StringFormatter;
import reward.RewardCallback;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public final class UpdateNicknameTask extends q6.i implements w6.p_2 {

    public final String nickname;
    public final MyProfileViewModel viewModel;

    /**
     * The view model comes before the value here, while UpdateGenderTask takes the value first. h
     * keeps this order when it rebuilds the task.
     */
    public UpdateNicknameTask(MyProfileViewModel viewModel, String nickname, o6.e_2 continuation) {
        super(2, continuation);
        this.nickname = nickname;
        this.viewModel = viewModel;

    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new UpdateNicknameTask(viewModel, nickname, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((UpdateNicknameTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // The nickname goes into the map as given, with no check for null or empty. The reply goes
        // to RewardCallback rather than the adapter the gender update uses.
        newParams.put("nickname", nickname);
        k6.h_2 lazyClient = ApiClient.instance;
        ApiClient.post("https://api.service.example/user/update_info", newParams, new RewardCallback(viewModel, 16));
        return k6.k_2.a;
    }
}
