package callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 14: the answer to sending the new FCM token (POST /user/update_info, fcm_token). Nothing
 * depends on it, so it is only closed.
 */
public final class FcmTokenCallback implements Callback {
    public final int kind;

    public FcmTokenCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }

    @Override
    public final void onFailure(Call call, IOException e) {
    }
}
