/*
 * Coroutine body that sends a feedback entry to the server. It puts role_id, cate and message into
 * a fresh parameter map and posts them to the feedback endpoint, with the reply handled by a
 * MessageListCallback built from ReportViewModel and 16. invoke runs a copy made by create, so the
 * four captured values are the ones sent.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ReportViewModel;

import message.MessageListCallback;
import network.ApiClient;
import params.RequestParams;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class FeedbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer roleId;
    public final String category;
    public final String message;
    public final ReportViewModel viewModel;

    /**
     * roleId is a boxed Integer, so feedback may be sent without a role. create passes all four values
     * on unchanged.
     */
    public FeedbackTask(Integer roleId, String category, String message, ReportViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.category = category;
        this.message = message;
        this.viewModel = viewModel;

    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FeedbackTask(this.roleId, this.category, this.message, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FeedbackTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        // The boxed roleId is stored as it is; when it is null, the HashMap keeps a role_id entry
        // whose value is null.
        newParams.put("role_id", this.roleId);
        // The category is sent under the short key cate, which the server side reads.
        newParams.put("cate", this.category);
        newParams.put("message", this.message);
        // The reply goes to the ReportViewModel through MessageListCallback, not through any
        // callback class in this package.
        ApiClient.post("https://api.service.example/user/feedback", newParams, new MessageListCallback(viewModel, 16));
        return Unit.INSTANCE;
    }
}
