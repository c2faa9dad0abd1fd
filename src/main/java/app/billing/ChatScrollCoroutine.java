/*
 * Coroutine body that queues a scroll-to-bottom task on the chat activity's message list. invoke
 * builds a fresh copy through create and runs its invokeSuspend at once. invokeSuspend posts the
 * task to the RecyclerView rather than scrolling directly.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.view.ChatsActivity;

import app.databinding.ActivityChatsBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChatScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatsActivity activity;

    public ChatScrollCoroutine(ChatsActivity chatsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = chatsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance bound to the given continuation, so this object's own
        // state is never resumed.
        ChatScrollCoroutine chatScrollCoroutine = (ChatScrollCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatScrollCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatScrollCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result; invoke always passes Unit, which
        // goes through.
        ResultKt.throwOnFailure(obj);
        ChatsActivity chatsActivity = this.activity;
        ActivityChatsBinding binding = (ActivityChatsBinding) chatsActivity.binding;
        // Nothing is queued when the activity has no binding or the binding has no list.
        if (binding != null) {
            RecyclerView recyclerView = binding.postList;
            if (recyclerView != null) {
                // Posting defers the scroll until the list's message queue reaches it, after work
                // already queued there.
                recyclerView.post(new ScrollToBottomTask(chatsActivity, recyclerView, 2));
            }
        }
        return Unit.INSTANCE;
    }
}
