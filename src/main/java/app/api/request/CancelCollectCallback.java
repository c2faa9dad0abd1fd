/*
 * Turns the replies of three ChatsViewModel requests into LiveData updates: the constructor fixes
 * kind, and both onResponse and onFailure switch on it to choose which view model field gets the
 * outcome. A reply body is read as a string, parsed by GsonUtil into a ResultData, and its code
 * picks between the success value and the failure value, with 2000 as the only success code. Every
 * update goes through postValue, so these callbacks can run on OkHttp's worker thread while
 * observers receive the value later on the main thread.
 */
package app.api.request;

import com.solranor.aichat.model.ChatsBean;
import com.solranor.aichat.model.RechargePackageBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import java.io.IOException;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Network callback shared by several ChatsViewModel requests; kind selects the request
@SuppressWarnings("ConstantConditions")
public final class CancelCollectCallback implements Callback {
    /**
     * 0 handles the cancel-collect reply, 1 a recharge package reply, and any other value a chats
     * reply, in both onResponse and onFailure.
     */
    public final int kind;
    /**
     * Every result is written into this view model's LiveData fields, so it is held for as long as
     * the call is pending.
     */
    public final ChatsViewModel viewModel;

    public CancelCollectCallback(ChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody cancelBody = response.body();
                // A missing body is parsed as an empty string rather than skipped; only the code
                // and message of this reply are read, so the String list parse is enough.
                ResultData cancelResult = GsonUtil.INSTANCE.jsonToList(cancelBody != null ? cancelBody.string() : "", String.class);
                if (cancelResult.getCode() == 2000) {
                    // The literal 2000 is posted instead of any reply data, so observers learn
                    // only that the cancel succeeded.
                    this.viewModel.cancelCollectSuccess.postValue(2000);
                    return;
                } else {
                    // Any code other than 2000, for example 4001, forwards the server's message
                    // text to the error LiveData instead of a success value.
                    this.viewModel.cancelCollectError.postValue(cancelResult.getMsg());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody rechargeBody = response.body();
                ResultData rechargeResult = GsonUtil.INSTANCE.jsonToObject(rechargeBody != null ? rechargeBody.string() : "", RechargePackageBean.class);
                if (rechargeResult.getCode() == 2000) {
                    // The parsed data is cast to RechargePackageBean only after the code check;
                    // every other code posts null, so observers read null as "no package".
                    this.viewModel.rechargePackage.postValue((RechargePackageBean) rechargeResult.getData());
                    return;
                } else {
                    this.viewModel.rechargePackage.postValue(null);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody chatsBody = response.body();
                ResultData chatsResult = GsonUtil.INSTANCE.jsonToObject(chatsBody != null ? chatsBody.string() : "", ChatsBean.class);
                if (chatsResult.getCode() == 2000) {
                    // Same pattern as the recharge branch, with ChatsBean as the parse target and
                    // chats as the destination.
                    this.viewModel.chats.postValue((ChatsBean) chatsResult.getData());
                    return;
                } else {
                    this.viewModel.chats.postValue(null);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                MutableLiveData errorData = this.viewModel.cancelCollectError;
                String message = e.getMessage();
                // An IOException may have no message, so "error" stands in and the error LiveData
                // never gets null from this branch.
                if (message == null) {
                    message = "error";
                }
                errorData.postValue(message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                // Kinds 1 and the default report a network failure as null, the same value their
                // onResponse posts for a non-2000 code.
                this.viewModel.rechargePackage.postValue(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                this.viewModel.chats.postValue(null);
                return;
        }
    }
}
