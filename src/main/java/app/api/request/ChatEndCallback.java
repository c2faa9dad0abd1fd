/*
 * Maps the replies of the chat-end request and the translation request onto ChatsViewModel
 * LiveData. Kind 0 parses a ChatEndBean into chatEnd; every other kind parses a
 * TranslateResultBean into translateResult. In all branches code 2000 posts the parsed data and
 * any other code, or a network failure, posts null, so observers see null both for a rejected
 * reply and for a failed call.
 */
package app.api.request;

import com.solranor.aichat.model.ChatEndBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.TranslateResultBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Network callback for the chat-end and translation requests of ChatsViewModel; kind selects the request
@SuppressWarnings("ConstantConditions")
public final class ChatEndCallback implements Callback {
    public final int kind;
    /**
     * The view model whose chatEnd and translateResult fields receive the outcome; postValue makes
     * the writes valid from a background thread.
     */
    public final ChatsViewModel viewModel;

    public ChatEndCallback(ChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody chatEndBody = response.body();
                // A null body becomes an empty string before parsing, so the code check below
                // always runs on a ResultData.
                ResultData chatEndResult = GsonUtil.INSTANCE.jsonToObject(chatEndBody != null ? chatEndBody.string() : "", ChatEndBean.class);
                if (chatEndResult.getCode() == 2000) {
                    // The cast to ChatEndBean relies on the parse target chosen on the line above.
                    this.viewModel.chatEnd.postValue((ChatEndBean) chatEndResult.getData());
                    return;
                } else {
                    // Null marks a failed chat end, matching what onFailure posts for kind 0.
                    this.viewModel.chatEnd.postValue(null);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody translateBody = response.body();
                ResultData translateResult = GsonUtil.INSTANCE.jsonToObject(translateBody != null ? translateBody.string() : "", TranslateResultBean.class);
                if (translateResult.getCode() == 2000) {
                    // A successful translation replaces the previous translateResult value for
                    // every observer.
                    this.viewModel.translateResult.postValue((TranslateResultBean) translateResult.getData());
                    return;
                } else {
                    this.viewModel.translateResult.postValue(null);
                    return;
                }
            // Any kind other than 0 or 1 takes the translation path, so a new request type
            // needs its own case above this default.
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody chatTranslateBody = response.body();
                ResultData chatTranslateResult = GsonUtil.INSTANCE.jsonToObject(chatTranslateBody != null ? chatTranslateBody.string() : "", TranslateResultBean.class);
                if (chatTranslateResult.getCode() == 2000) {
                    this.viewModel.translateResult.postValue((TranslateResultBean) chatTranslateResult.getData());
                    return;
                } else {
                    this.viewModel.translateResult.postValue(null);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Checked once before the switch, so a null call throws for every kind before anything is
        // posted.
        Intrinsics.checkNotNullParameter(call, "call");
        switch (this.kind) {
            case 0:
                this.viewModel.chatEnd.postValue(null);
                return;
            default:
                // Every kind other than 0 clears translateResult on failure, in line with the
                // default branch of onResponse.
                this.viewModel.translateResult.postValue(null);
                return;
        }
    }
}
