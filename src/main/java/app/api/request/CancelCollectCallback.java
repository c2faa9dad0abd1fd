package app.api.request;

import com.solranor.aichat.model.ChatsBean;
import com.solranor.aichat.model.RechargePackageBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;

// Network callback shared by several ChatsViewModel requests; classId selects the request
@SuppressWarnings("ConstantConditions")
public final class CancelCollectCallback implements Y6.d_2 {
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
    public final void g(c7.i call, Y6.y_2 response) {
        switch (this.classId) {
            case 0:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody = response.C;
                // A missing body is parsed as an empty string. Code 2000 posts the code itself to
                // cancelCollectSuccess, and anything else posts the server message to
                // cancelCollectError.
                ResultData jsonToList = GsonUtil.INSTANCE.jsonToList(responseBody != null ? responseBody.g() : "", String.class);
                if (jsonToList.getCode() == 2000) {
                    this.viewModel.cancelCollectSuccess.f(2000);
                    return;
                } else {
                    this.viewModel.cancelCollectError.f(jsonToList.getMsg());
                    return;
                }
            case 1:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody2 = response.C;
                // Recharge and chats replies have no error channel. Any code other than 2000 posts
                // null, so null means the load failed.
                ResultData rechargeResult = GsonUtil.INSTANCE.jsonToObject(responseBody2 != null ? responseBody2.g() : "", RechargePackageBean.class);
                if (rechargeResult.getCode() == 2000) {
                    this.viewModel.rechargePackage.f(rechargeResult.getData());
                    return;
                } else {
                    this.viewModel.rechargePackage.f(null);
                    return;
                }
            default:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody3 = response.C;
                ResultData chatsResult = GsonUtil.INSTANCE.jsonToObject(responseBody3 != null ? responseBody3.g() : "", ChatsBean.class);
                if (chatsResult.getCode() == 2000) {
                    this.viewModel.chats.f(chatsResult.getData());
                    return;
                } else {
                    this.viewModel.chats.f(null);
                    return;
                }
        }
    }

    @Override
    public final void k(c7.i call, IOException e) {
        switch (this.classId) {
            case 0:
                x6.j_2.e(call, "call");
                androidx.lifecycle.z_2 mutableLiveData = this.viewModel.cancelCollectError;
                // A missing exception message becomes "error", so cancelCollectError gets no null
                // from this path.
                String message = e.getMessage();
                if (message == null) {
                    message = "error";
                }
                mutableLiveData.f(message);
                return;
            case 1:
                x6.j_2.e(call, "call");
                // Transport failures for recharge and chats post null, the same as the
                // server-failure case.
                this.viewModel.rechargePackage.f(null);
                return;
            default:
                x6.j_2.e(call, "call");
                this.viewModel.chats.f(null);
                return;
        }
    }
}
