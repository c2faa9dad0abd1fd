package app.api.request;

import com.solranor.aichat.model.ChatEventBean;
import com.solranor.aichat.viewmodel.ChatsViewModel;

/**
 * Hands one ChatEventBean to the view model on the coroutine.
 */
public final class ChatEventTask extends q6.i implements w6.p_2 {
    public final ChatsViewModel viewModel;
    public final ChatEventBean $event;


    public ChatEventTask(ChatsViewModel chatsViewModel, ChatEventBean chatEventBean, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = chatsViewModel;
        this.$event = chatEventBean;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((ChatEventTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new ChatEventTask(this.viewModel, this.$event, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        // The same event object is posted and is not copied.
        this.viewModel.chatEvent.h(this.$event);
        return k6.k_2.a;
    }
}
