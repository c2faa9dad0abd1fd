package app.api.request;

import com.solranor.aichat.model.ChatEndBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.TranslateResultBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;

// Network callback for the chat-end and translation requests of ChatsViewModel; classId selects the request
@SuppressWarnings("ConstantConditions")
public final class ChatEndCallback implements Y6.d_2 {
    /**
     * 0 handles the chat-end reply. 1 and every other value handle a translation reply in the same
     * way.
     */
    public final int classId;
    public final ChatsViewModel viewModel;

    public ChatEndCallback(ChatsViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final void g(c7.i call, Y6.y_2 response) {
        switch (this.classId) {
            case 0:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody = response.C;
                // A missing body is parsed as an empty string. Any code other than 2000 posts null
                // to chatEnd, so observers must read null as failure.
                ResultData chatEndResult = GsonUtil.INSTANCE.jsonToObject(responseBody != null ? responseBody.g() : "", ChatEndBean.class);
                if (chatEndResult.getCode() == 2000) {
                    this.viewModel.chatEnd.f(chatEndResult.getData());
                    return;
                } else {
                    this.viewModel.chatEnd.f(null);
                    return;
                }
            case 1:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody2 = response.C;
                ResultData translateResultBeanResultData = GsonUtil.INSTANCE.jsonToObject(responseBody2 != null ? responseBody2.g() : "", TranslateResultBean.class);
                if (translateResultBeanResultData.getCode() == 2000) {
                    this.viewModel.translateResult.f(translateResultBeanResultData.getData());
                    return;
                } else {
                    this.viewModel.translateResult.f(null);
                    return;
                }
            // Any classId other than 0 or 1 takes the translation path, so a new request type
            // needs its own case above this default.
            default:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody3 = response.C;
                ResultData translateResultBean = GsonUtil.INSTANCE.jsonToObject(responseBody3 != null ? responseBody3.g() : "", TranslateResultBean.class);
                if (translateResultBean.getCode() == 2000) {
                    this.viewModel.translateResult.f(translateResultBean.getData());
                    return;
                } else {
                    this.viewModel.translateResult.f(null);
                    return;
                }
        }
    }

    @Override
    public final void k(c7.i call, IOException e) {
        // Every transport failure posts null to the same LiveData the success path uses, and the
        // exception itself is dropped.
        x6.j_2.e(call, "call");
        switch (this.classId) {
            case 0:
                this.viewModel.chatEnd.f(null);
                return;
            default:
                this.viewModel.translateResult.f(null);
                return;
        }
    }
}
