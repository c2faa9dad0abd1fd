package app.api.request;

import com.solranor.aichat.model.EnableChatBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;

@SuppressWarnings("ConstantConditions")
public final class EnableChatCallback implements Y6.d_2 {
    /**
     * 0 handles the enable-chat reply, and any other value handles a suspend reply.
     */
    public final int classId;
    public final ChatsViewModel viewModel;

    public EnableChatCallback(ChatsViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final void g(c7.i call, Y6.y_2 response) {
        // Unlike the other callbacks, the call is checked once before the switch, so it covers
        // every branch.
        x6.j_2.e(call, "call");
        switch (this.classId) {
            case 0:
                Y6.z_2 responseBody = response.C;
                // Code 2000 posts the parsed data. Code 4007 posts a bean built from false, false,
                // 0 in place of server data. Any other code posts the message to enableChatError.
                ResultData jsonToObject = GsonUtil.INSTANCE.jsonToObject(responseBody != null ? responseBody.g() : "", EnableChatBean.class);
                if (jsonToObject.getCode() == 2000) {
                    this.viewModel.enableChatResult.f(jsonToObject.getData());
                    return;
                } else if (jsonToObject.getCode() == 4007) {
                    // Code 4007 is reported as a disabled chat rather than an error
                    this.viewModel.enableChatResult.f(new EnableChatBean(false, false, 0));
                    return;
                } else {
                    this.viewModel.enableChatError.f(jsonToObject.getMsg());
                    return;
                }
            default:
                Y6.z_2 responseBody2 = response.C;
                ResultData jsonToList = GsonUtil.INSTANCE.jsonToList(responseBody2 != null ? responseBody2.g() : "", String.class);
                if (jsonToList.getCode() == 2000) {
                    // Suspend success posts the server message rather than data, so suspendSuccess
                    // observers receive text.
                    this.viewModel.suspendSuccess.f(jsonToList.getMsg());
                    return;
                } else {
                    this.viewModel.suspendError.f(jsonToList.getMsg());
                    return;
                }
        }
    }

    @Override
    public final void k(c7.i call, IOException e) {
        x6.j_2.e(call, "call");
        switch (this.classId) {
            case 0:
                e.printStackTrace();
                // The exception message is posted with no fallback, so it may be null here.
                this.viewModel.enableChatError.f(e.getMessage());
                return;
            default:
                this.viewModel.suspendError.f(e.getMessage());
                return;
        }
    }
}
