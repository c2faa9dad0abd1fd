/*
 * Parses the enable-chat reply (kind 0) and a second reply that carries only a message (any other
 * kind) for ChatsViewModel. Kind 0 posts an EnableChatBean to enableChatResult or a message to
 * enableChatError; other kinds post the server message to suspendSuccess or suspendError. Network
 * failures post the exception message to the matching error LiveData.
 */
package app.api.request;

import com.solranor.aichat.model.EnableChatBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("ConstantConditions")
public final class EnableChatCallback implements Callback {
    public final int kind;
    public final ChatsViewModel viewModel;

    public EnableChatCallback(ChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Checked once for every kind, so a null call throws before the body is read.
        Intrinsics.checkNotNullParameter(call, "call");
        switch (this.kind) {
            case 0:
                ResponseBody enableBody = response.body();
                ResultData enableResult = GsonUtil.INSTANCE.jsonToObject(enableBody != null ? enableBody.string() : "", EnableChatBean.class);
                if (enableResult.getCode() == 2000) {
                    // Code 2000 delivers the parsed bean itself; the 4007 branch below builds one
                    // locally instead.
                    this.viewModel.enableChatResult.postValue((EnableChatBean) enableResult.getData());
                    return;
                } else if (enableResult.getCode() == 4007) {
                    // Code 4007 is reported as a disabled chat rather than an error
                    this.viewModel.enableChatResult.postValue(new EnableChatBean(false, false, 0));
                    return;
                } else {
                    // Every other code reports the server message as an error.
                    this.viewModel.enableChatError.postValue(enableResult.getMsg());
                    return;
                }
            default:
                ResponseBody resetBody = response.body();
                ResultData resetResult = GsonUtil.INSTANCE.jsonToList(resetBody != null ? resetBody.string() : "", String.class);
                if (resetResult.getCode() == 2000) {
                    // On success the server's message text, not a data object, is what observers
                    // receive.
                    this.viewModel.suspendSuccess.postValue(resetResult.getMsg());
                    return;
                } else {
                    this.viewModel.suspendError.postValue(resetResult.getMsg());
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        switch (this.kind) {
            case 0:
                e.printStackTrace();
                // Throwable.getMessage can return null, and here no fallback text replaces it,
                // unlike the collect callbacks.
                this.viewModel.enableChatError.postValue(e.getMessage());
                return;
            default:
                this.viewModel.suspendError.postValue(e.getMessage());
                return;
        }
    }
}
