package app.api.request;

import com.solranor.aichat.viewmodel.SystemNotificationViewModel;
import message.MessageListCallback;
import network.ApiClient;

/**
 * Fetches the system message list. Results go to MessageListCallback in mode 17.
 */
public final class LoadMessagesTask extends q6.i implements w6.p_2 {
    public final SystemNotificationViewModel viewModel;


    public LoadMessagesTask(SystemNotificationViewModel systemNotificationViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = systemNotificationViewModel;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((LoadMessagesTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new LoadMessagesTask(this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        // A GET with no parameters. k returns before the response arrives.
        ApiClient.get("https://api.service.example/user/message_list", new MessageListCallback(this.viewModel, 17));
        return k6.k_2.a;
    }
}
