/*
 * Turns the reward answer into exactly one post per call: a failure message or a coin amount.
 * Server refusals, missing data and network errors all end in errorData, so the screen reads one
 * place for every failure.
 */
package tasks;

import com.solranor.aichat.R;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserRewardBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.CheckInViewModel;

import java.io.IOException;

import appcontext.AppContextHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the check-in ad reward (POST /user/reward, type "sign_ad"): the coins go to rewardData
 * and the balance is saved; a refusal (e.g. past the daily cap) goes to errorData.
 */
public final class SignAdRewardCallback implements Callback {
    public final CheckInViewModel viewModel;

    public SignAdRewardCallback(CheckInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // A missing body is read as an empty string and parsed like any other.
        String json = body != null ? body.string() : "";
        ResultData<UserRewardBean> result = GsonUtil.INSTANCE.jsonToObject(json, UserRewardBean.class);
        UserRewardBean reward = result.getData();
        // Checks run in order: a code other than 2000 posts the server's msg; 2000 with no data
        // posts the local data_missing text; only then is the reward used.
        if (result.getCode() != 2000) {
            viewModel.errorData.postValue(result.getMsg());
        } else if (reward == null) {
            viewModel.errorData.postValue(AppContextHolder.getContext().getString(R.string.data_missing));
        } else {
            // The balance is stored before rewardData is posted.
            AppContextHolder.saveBalance(reward.getBalance());
            // A null reward amount is posted as 0.
            viewModel.rewardData.postValue(reward.getReward() != null ? reward.getReward() : 0);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The exception's own message goes to the same errorData as server refusals.
        viewModel.errorData.postValue(e.getMessage());
    }
}
