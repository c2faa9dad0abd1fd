package app.api.request;

import com.solranor.aichat.viewmodel.ReportViewModel;

import messages.MessageListCallback;
import network.ApiClient;
import params.StringFormatter;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public final class FeedbackTask extends q6.i implements w6.p_2 {
    public final Integer roleId;
    public final String category;
    public final String message;
    public final ReportViewModel viewModel;

    /**
     * roleId is a boxed Integer, so feedback may be sent without a role. h passes all four values
     * on unchanged.
     */
    public FeedbackTask(Integer roleId, String category, String message, ReportViewModel viewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.category = category;
        this.message = message;
        this.viewModel = viewModel;

    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new FeedbackTask(this.roleId, this.category, this.message, viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((FeedbackTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // The role id is put even when null. The map then holds role_id with a null value rather
        // than lacking the key.
        newParams.put("role_id", this.roleId);
        // The category goes out under the short key cate.
        newParams.put("cate", this.category);
        newParams.put("message", this.message);
        k6.h_2 lazyClient = ApiClient.instance;
        ApiClient.post("https://api.service.example/user/feedback", newParams, new MessageListCallback(viewModel, 16));
        return k6.k_2.a;
    }
}
