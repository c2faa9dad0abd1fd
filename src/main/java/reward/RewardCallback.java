package reward;

import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.Update;
import com.solranor.aichat.model.UserInfoUpdateSuccessBean;
import com.solranor.aichat.model.UserRewardBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.LoginViewModel;
import com.solranor.aichat.viewmodel.MainViewModel;
import com.solranor.aichat.viewmodel.MyProfileViewModel;
import com.solranor.aichat.viewmodel.ShopViewModel;

import java.io.IOException;

import androidx.lifecycle.MutableLiveData;
import appcontext.AppContextHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Network callback for profile updates and the shop's ad reward; kind selects the request and the view model
public final class RewardCallback implements Callback {
    /**
     * 14 profile set-up at login (LoginViewModel), 15 profile set-up from Main (MainViewModel), 16 a new
     * nickname (MyProfileViewModel), any other value the shop's ad reward (ShopViewModel).
     */
    public final int kind;
    public final Object viewModel;

    public RewardCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String json = body != null ? body.string() : "";
        switch (kind) {
            case 14:
            case 15: {
                // The saved nickname and avatar replace the user's; the code (2000 when saved) is posted.
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UserInfoUpdateSuccessBean.class);
                UserInfoUpdateSuccessBean data = (UserInfoUpdateSuccessBean) result.getData();
                if (result.getCode() == 2000 && data != null) {
                    saveNames(data.getUpdate());
                }
                updateInfoResult().postValue(result.getCode());
                return;
            }
            case 16: {
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UserInfoUpdateSuccessBean.class);
                UserInfoUpdateSuccessBean data = (UserInfoUpdateSuccessBean) result.getData();
                String nickname = result.getCode() == 2000 && data != null ? data.getUpdate().getNickname() : "";
                if (!nickname.isEmpty()) {
                    App.userInfo.setNickname(nickname);
                }
                // "" tells the profile screen that the nickname was not saved.
                ((MyProfileViewModel) viewModel).nicknameResult.postValue(nickname);
                return;
            }
            default: {
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UserRewardBean.class);
                ShopViewModel model = (ShopViewModel) viewModel;
                UserRewardBean reward = (UserRewardBean) result.getData();
                if (result.getCode() != 2000) {
                    model.errorMessage.postValue(result.getMsg());
                } else if (reward == null) {
                    model.errorMessage.postValue(AppContextHolder.getContext().getString(R.string.data_missing));
                } else {
                    // A missing reward is posted as 0; the balance is stored after the reward.
                    model.rewardResult.postValue(reward.getReward() != null ? reward.getReward() : 0);
                    AppContextHolder.saveBalance(reward.getBalance());
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (kind) {
            case 14:
            case 15:
                updateInfoResult().postValue(-1);
                return;
            case 16:
                ((MyProfileViewModel) viewModel).nicknameResult.postValue("");
                return;
            default:
                ((ShopViewModel) viewModel).errorMessage.postValue(e.getMessage());
        }
    }

    private MutableLiveData<Integer> updateInfoResult() {
        return kind == 14 ? ((LoginViewModel) viewModel).updateInfoResult : ((MainViewModel) viewModel).updateInfoResult;
    }

    /** Keeps the nickname and avatar the server saved; an empty one was not changed. */
    private static void saveNames(Update update) {
        if (!update.getNickname().isEmpty()) {
            App.userInfo.setNickname(update.getNickname());
        }
        if (!update.getAvatar().isEmpty()) {
            App.userInfo.setAvatar(update.getAvatar());
        }
    }
}
