/*
 * OkHttp callback shared by several screens: kind picks how the body is parsed and which view
 * model's LiveData gets the outcome. onResponse reads the body once as a string and parses it with
 * GsonUtil. It then posts either the success value, when code is 2000, or the server's message.
 * onFailure posts each kind's error value instead. postValue is used throughout because OkHttp
 * runs callbacks on its own threads. The viewModel field must be the class that matches kind, or
 * the cast throws.
 */
package message;

import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ReportDataBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.SystemNotificationBean;
import com.solranor.aichat.model.Update;
import com.solranor.aichat.model.UpdateSingularBean;
import com.solranor.aichat.model.UserInfoUpdateSuccessBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import com.solranor.aichat.viewmodel.ChatChildViewModel;
import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import com.solranor.aichat.viewmodel.MyProfileViewModel;
import com.solranor.aichat.viewmodel.ReportViewModel;
import com.solranor.aichat.viewmodel.SystemNotificationViewModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Network callback for several screens' requests; kind selects the request and the view model
public final class MessageListCallback implements Callback {
    /**
     * 10 collect (CharacterDetailViewModel), 11 chat deletion (ChatChildViewModel), 12 password change
     * (ChatSettingViewModel), 15 avatar (MyProfileViewModel), 16 feedback (ReportViewModel), any other
     * value the system notices (SystemNotificationViewModel).
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so a wrong pairing fails only when the answer arrives.
     */
    public final Object viewModel;

    public MessageListCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // The body is read only here, since an OkHttp body can be consumed once; every branch
        // works on json.
        String json = body != null ? body.string() : "";
        switch (kind) {
            case 10: {
                // A collect answer needs only the code and message, so the data is read as a
                // String list and ignored.
                ResultData result = GsonUtil.INSTANCE.jsonToList(json, String.class);
                CharacterDetailViewModel model = (CharacterDetailViewModel) viewModel;
                if (result.getCode() == 2000) {
                    // Success posts the code 2000 itself to collectLiveData; failures go to a
                    // separate message LiveData.
                    model.collectLiveData.postValue(2000);
                } else {
                    model.collectMessageLiveData.postValue(result.getMsg());
                }
                return;
            }
            case 11:
                ((ChatChildViewModel) viewModel).removeResult.postValue(GsonUtil.INSTANCE.jsonToList(json, String.class).getCode());
                return;
            case 12: {
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UpdateSingularBean.class);
                ChatSettingViewModel model = (ChatSettingViewModel) viewModel;
                if (result.getCode() == 2000) {
                    UpdateSingularBean data = (UpdateSingularBean) result.getData();
                    // A success that carries no data falls back to the envelope's msg.
                    model.passwordResult.postValue(data != null ? data.getMessage() : result.getMsg());
                } else {
                    model.errorMessage.postValue(result.getMsg());
                }
                return;
            }
            case 15: {
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UserInfoUpdateSuccessBean.class);
                UserInfoUpdateSuccessBean data = (UserInfoUpdateSuccessBean) result.getData();
                Update update = data != null ? data.getUpdate() : null;
                // Anything but a saved avatar posts "": the profile keeps the avatar it had.
                if (result.getCode() == 2000 && update != null && !update.getAvatar().isEmpty()) {
                    // The app-wide user gets the new avatar before the LiveData post, so readers
                    // of App.userInfo already see it.
                    App.userInfo.setAvatar(update.getAvatar());
                    ((MyProfileViewModel) viewModel).avatarResult.postValue(update.getAvatar());
                } else {
                    ((MyProfileViewModel) viewModel).avatarResult.postValue("");
                }
                return;
            }
            case 16: {
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, ReportDataBean.class);
                ReportViewModel model = (ReportViewModel) viewModel;
                if (result.getCode() == 2000) {
                    ReportDataBean data = (ReportDataBean) result.getData();
                    model.feedbackResult.postValue(data != null ? data.getMessage() : result.getMsg());
                } else {
                    model.errorMessage.postValue(result.getMsg());
                }
                return;
            }
            default: {
                // Any kind not listed above lands here, so an unexpected kind is treated as the
                // notice request and cast to SystemNotificationViewModel.
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, SystemNotificationBean.class);
                ((SystemNotificationViewModel) viewModel).notificationList.postValue(
                        result.getCode() == 2000 ? (SystemNotificationBean) result.getData() : null);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // An exception without a message still gives screens the text "error" to show.
        String message = e.getMessage() != null ? e.getMessage() : "error";
        switch (kind) {
            case 10:
                ((CharacterDetailViewModel) viewModel).collectMessageLiveData.postValue(message);
                return;
            case 11:
                ((ChatChildViewModel) viewModel).removeResult.postValue(-1);
                return;
            case 12:
                ((ChatSettingViewModel) viewModel).errorMessage.postValue(message);
                return;
            case 15:
                ((MyProfileViewModel) viewModel).avatarResult.postValue("");
                return;
            case 16:
                ((ReportViewModel) viewModel).errorMessage.postValue(message);
                return;
            default:
                ((SystemNotificationViewModel) viewModel).notificationList.postValue(null);
        }
    }
}
