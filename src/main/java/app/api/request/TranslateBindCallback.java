/*
 * Handles two unrelated replies in one class, told apart by kind. With kind 11 the body is parsed
 * as a translation and posted to CharacterDetailViewModel.translateLiveData. Any other kind parses
 * it as an email-binding reply for ChatSettingViewModel.
 */
package app.api.request;

import com.solranor.aichat.model.BindEmailBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.TranslateResultBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import com.solranor.aichat.viewmodel.ChatSettingViewModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Network callback for the translated intro of the detail screen and for binding an email; kind selects the request
public final class TranslateBindCallback implements Callback {
    /**
     * 11 the translated intro (CharacterDetailViewModel, null when it failed), any other value the email
     * binding (ChatSettingViewModel).
     */
    public final int kind;
    /**
     * Typed as Object and cast according to kind, so a kind that does not match the view model
     * passed in fails with ClassCastException.
     */
    public final Object viewModel;

    public TranslateBindCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // A missing body becomes an empty string before parsing.
        String json = body != null ? body.string() : "";
        if (kind == 11) {
            ResultData result = GsonUtil.INSTANCE.jsonToObject(json, TranslateResultBean.class);
            ((CharacterDetailViewModel) viewModel).translateLiveData.postValue(
                    result.getCode() == 2000 ? (TranslateResultBean) result.getData() : null);
            return;
        }
        ResultData result = GsonUtil.INSTANCE.jsonToObject(json, BindEmailBean.class);
        ChatSettingViewModel model = (ChatSettingViewModel) viewModel;
        if (result.getCode() == 2000) {
            BindEmailBean bind = (BindEmailBean) result.getData();
            // Prefers the binding's own message and falls back to the envelope's msg when that
            // message is empty. For example, an empty message with msg "ok" posts "ok".
            model.bindResult.postValue(bind != null && !bind.getMessage().isEmpty() ? bind.getMessage() : result.getMsg());
        } else {
            // Any non-2000 code goes to errorMessage, never to bindResult.
            model.errorMessage.postValue(result.getMsg());
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure follows the same split: null for the translation, and the exception's
        // message for the binding.
        if (kind == 11) {
            ((CharacterDetailViewModel) viewModel).translateLiveData.postValue(null);
        } else {
            ((ChatSettingViewModel) viewModel).errorMessage.postValue(e.getMessage());
        }
    }
}
