package app.api.request;

import com.solranor.aichat.base.App;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import appcontext.AppContextHolder;

import java.io.IOException;

// Network callback shared by several ChatsViewModel requests; classId selects the request
@SuppressWarnings("ConstantConditions")
public final class CollectCallback implements Y6.d_2 {
    /**
     * 0 handles the collect reply. Every other value handles a character detail reply, in both g
     * and k.
     */
    public final int classId;
    public final ChatsViewModel viewModel;

    public CollectCallback(ChatsViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    /**
     * This always posts non-null text to streamError, so observers of this path need no null
     * check.
     */
    public void onEventSourceFailure(i4.a_2 eventSource, Exception exc) {
        x6.j_2.e(eventSource, "eventSource");
        String tag = DimensionUtils.tag;
        if (exc != null) {
            exc.getMessage();
        }
        androidx.lifecycle.z_2 streamError = this.viewModel.streamError;
        String message;
        // Fall back to a generic localized message when the exception carries none
        if (exc == null || (message = exc.getMessage()) == null) {
            App app = App.instance;
            message = AppContextHolder.getContext().getString(2131820671);
        }
        streamError.f(message);
    }

    @Override
    public void g(c7.i call, Y6.y_2 response) {
        switch (this.classId) {
            case 0:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody = response.C;
                // A missing body is parsed as an empty string. Only code 2000 leads to
                // collectSuccess, which receives the code itself. Any other code posts the server
                // message to collectError.
                ResultData jsonToList = GsonUtil.INSTANCE.jsonToList(responseBody != null ? responseBody.g() : "", String.class);
                if (jsonToList.getCode() == 2000) {
                    this.viewModel.collectSuccess.f(2000);
                    return;
                } else {
                    this.viewModel.collectError.f(jsonToList.getMsg());
                    return;
                }
            default:
                x6.j_2.e(call, "call");
                Y6.z_2 responseBody2 = response.C;
                // Any failure code posts null to characterDetail, so observers must read null as
                // "no detail" rather than wait for a separate error.
                ResultData result = GsonUtil.INSTANCE.jsonToObject(responseBody2 != null ? responseBody2.g() : "", CharacterDetailBean.class);
                if (result.getCode() == 2000) {
                    this.viewModel.characterDetail.f(result.getData());
                    return;
                } else {
                    this.viewModel.characterDetail.f(null);
                    return;
                }
        }
    }

    @Override
    public void k(c7.i call, IOException e) {
        switch (this.classId) {
            case 0:
                x6.j_2.e(call, "call");
                androidx.lifecycle.z_2 mutableLiveData = this.viewModel.collectError;
                // A missing exception message becomes "error", so collectError gets no null from
                // this path.
                String message = e.getMessage();
                if (message == null) {
                    message = "error";
                }
                mutableLiveData.f(message);
                return;
            default:
                x6.j_2.e(call, "call");
                // For detail requests a transport failure looks the same as a server failure:
                // null.
                this.viewModel.characterDetail.f(null);
                return;
        }
    }
}
