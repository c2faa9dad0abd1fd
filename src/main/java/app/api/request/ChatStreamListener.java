package app.api.request;

import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.solranor.aichat.model.ChatEventBean;
import com.solranor.aichat.viewmodel.ChatsViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * Listens to the chat reply stream of StreamChatTask: each event is one chunk of the reply (a
 * ChatEventBean) and goes to chatEvent; the end of the stream sets chatStatus to "end"; a failure goes
 * to streamError through CollectCallback. The view model is written on the main thread, in the order
 * the stream delivered.
 */
public final class ChatStreamListener extends EventSourceListener {
    public final ChatsViewModel viewModel;
    public final CollectCallback failureHandler;

    public ChatStreamListener(ChatsViewModel viewModel, CollectCallback failureHandler) {
        this.viewModel = viewModel;
        this.failureHandler = failureHandler;
    }

    @Override
    public void onEvent(EventSource eventSource, String id, String type, String data) {
        ChatEventBean event = new Gson().fromJson(data, ChatEventBean.class);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), 0, new ChatEventTask(viewModel, event, null), 2);
    }

    @Override
    public void onClosed(EventSource eventSource) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), 0, new ChatEndTask(viewModel, null), 2);
    }

    @Override
    public void onFailure(EventSource eventSource, Throwable t, Response response) {
        failureHandler.onEventSourceFailure(eventSource, t);
    }
}
