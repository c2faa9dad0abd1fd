package app.api.request;

import com.solranor.aichat.base.App;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import appcontext.AppContextHolder;

import java.io.IOException;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.sse.EventSource;

// Network callback shared by several ChatsViewModel requests; classId selects the request
@SuppressWarnings("ConstantConditions")
public final class CollectCallback implements Callback {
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
    public void onEventSourceFailure(EventSource eventSource, Throwable exc) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        String tag = DimensionUtils.TAG;
        if (exc != null) {
            exc.getMessage();
        }
        MutableLiveData streamError = this.viewModel.streamError;
        String message;
        // Fall back to a generic localized message when the exception carries none
        if (exc == null || (message = exc.getMessage()) == null) {
            App app = App.instance;
            message = AppContextHolder.getContext().getString(2131820671);
        }
        streamError.postValue(message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody responseBody = response.body();
                // A missing body is parsed as an empty string. Only code 2000 leads to
                // collectSuccess, which receives the code itself. Any other code posts the server
                // message to collectError.
                ResultData jsonToList = GsonUtil.INSTANCE.jsonToList(responseBody != null ? responseBody.string() : "", String.class);
                if (jsonToList.getCode() == 2000) {
                    this.viewModel.collectSuccess.postValue(2000);
                    return;
                } else {
                    this.viewModel.collectError.postValue(jsonToList.getMsg());
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody responseBody2 = response.body();
                // Any failure code posts null to characterDetail, so observers must read null as
                // "no detail" rather than wait for a separate error.
                ResultData result = GsonUtil.INSTANCE.jsonToObject(responseBody2 != null ? responseBody2.string() : "", CharacterDetailBean.class);
                if (result.getCode() == 2000) {
                    this.viewModel.characterDetail.postValue((CharacterDetailBean) result.getData());
                    return;
                } else {
                    this.viewModel.characterDetail.postValue(null);
                    return;
                }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                MutableLiveData mutableLiveData = this.viewModel.collectError;
                // A missing exception message becomes "error", so collectError gets no null from
                // this path.
                String message = e.getMessage();
                if (message == null) {
                    message = "error";
                }
                mutableLiveData.postValue(message);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                // For detail requests a transport failure looks the same as a server failure:
                // null.
                this.viewModel.characterDetail.postValue(null);
                return;
        }
    }
}
