package app.api.request;

import com.solranor.aichat.model.ChatsBean;
import com.solranor.aichat.model.RechargePackageBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Network callback shared by several ChatsViewModel requests; classId selects the request
@SuppressWarnings("ConstantConditions")
public final class CancelCollectCallback implements Callback {
    /**
     * 0 handles the cancel-collect reply, 1 a recharge package reply, and any other value a chats
     * reply, in both g and k.
     */
    public final int classId;
    public final ChatsViewModel viewModel;

    public CancelCollectCallback(ChatsViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody responseBody = response.body();
                // A missing body is parsed as an empty string. Code 2000 posts the code itself to
                // cancelCollectSuccess, and anything else posts the server message to
                // cancelCollectError.
                ResultData jsonToList = GsonUtil.INSTANCE.jsonToList(responseBody != null ? responseBody.string() : "", String.class);
                if (jsonToList.getCode() == 2000) {
                    this.viewModel.cancelCollectSuccess.postValue(2000);
                    return;
                } else {
                    this.viewModel.cancelCollectError.postValue(jsonToList.getMsg());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody responseBody2 = response.body();
                // Recharge and chats replies have no error channel. Any code other than 2000 posts
                // null, so null means the load failed.
                ResultData rechargeResult = GsonUtil.INSTANCE.jsonToObject(responseBody2 != null ? responseBody2.string() : "", RechargePackageBean.class);
                if (rechargeResult.getCode() == 2000) {
                    this.viewModel.rechargePackage.postValue((RechargePackageBean) rechargeResult.getData());
                    return;
                } else {
                    this.viewModel.rechargePackage.postValue(null);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody responseBody3 = response.body();
                ResultData chatsResult = GsonUtil.INSTANCE.jsonToObject(responseBody3 != null ? responseBody3.string() : "", ChatsBean.class);
                if (chatsResult.getCode() == 2000) {
                    this.viewModel.chats.postValue((ChatsBean) chatsResult.getData());
                    return;
                } else {
                    this.viewModel.chats.postValue(null);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                MutableLiveData mutableLiveData = this.viewModel.cancelCollectError;
                // A missing exception message becomes "error", so cancelCollectError gets no null
                // from this path.
                String message = e.getMessage();
                if (message == null) {
                    message = "error";
                }
                mutableLiveData.postValue(message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                // Transport failures for recharge and chats post null, the same as the
                // server-failure case.
                this.viewModel.rechargePackage.postValue(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                this.viewModel.chats.postValue(null);
                return;
        }
    }
}
