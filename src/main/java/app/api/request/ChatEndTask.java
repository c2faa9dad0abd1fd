package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;

/**
 * Marks the chat as ended locally. It makes no network call.
 */
public final class ChatEndTask extends q6.i implements w6.p_2 {
    public final ChatsViewModel viewModel;


    public ChatEndTask(ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = chatsViewModel;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((ChatEndTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new ChatEndTask(this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        // The literal "end" is the value posted to chatStatus.
        this.viewModel.chatStatus.h("end");
        return k6.k_2.a;
    }
}
