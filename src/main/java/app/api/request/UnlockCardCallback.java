/*
 * Reads the unlock reply as a generic map so its fields can be read by key. On success it updates
 * the balance and the view model before signalling the unlock.
 */
package app.api.request;

import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.CardViewModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reply to a card unlock, {balance, reward, url}. Code 2000 saves the new balance, keeps the card's
 * URL in the view model and posts unlockState true; anything else posts the server message to message.
 */
public final class UnlockCardCallback implements Callback {
    public final CardViewModel viewModel;
    /**
     * The card that was asked for. It is recorded on success so observers know which card the URL
     * belongs to.
     */
    public final int imageId;

    public UnlockCardCallback(CardViewModel viewModel, int imageId) {
        this.viewModel = viewModel;
        this.imageId = imageId;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // Parsed as a Map, so the shape of data is not checked. Fields that are missing simply
        // read as null.
        ResultData result = GsonUtil.INSTANCE.jsonToObject(body != null ? body.string() : "", Map.class);
        Map data = (Map) result.getData();
        if (result.getCode() == 2000 && data != null) {
            Object balance = data.get("balance");
            // A balance that is absent or not numeric is skipped rather than saved. intValue drops
            // any fraction, so 120.0 is saved as 120.
            if (balance instanceof Number) {
                App.saveBalance(((Number) balance).intValue());
            }
            Object url = data.get("url");
            // The id and URL are set before unlockState is posted, so an observer reacting to true
            // reads the new card. A missing url is stored as an empty string.
            this.viewModel.unlockedImageId = this.imageId;
            this.viewModel.unlockedUrl = url != null ? url.toString() : "";
            this.viewModel.unlockState.postValue(true);
        } else {
            this.viewModel.message.postValue(result.getMsg());
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        String message = e.getMessage();
        // A null exception message is posted as an empty string.
        this.viewModel.message.postValue(message != null ? message : "");
    }
}
