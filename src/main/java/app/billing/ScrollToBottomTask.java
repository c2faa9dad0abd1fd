/*
 * Scrolls the chat RecyclerView by just enough to bring the last chat item's bottom edge into
 * view. The item count comes from the activity's ChatAdapter, and the activity's
 * LinearLayoutManager finds that item's view. It then smooth-scrolls by how far that edge lies
 * below the list's height. Every kind runs the same steps; kind only picks which identical branch
 * executes.
 */
package app.billing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ChatAdapter;
import com.solranor.aichat.view.ChatsActivity;

/** Scrolls the list so that the bottom of its last item is visible. */
public final class ScrollToBottomTask implements Runnable {

    public final ChatsActivity activity;
    public final RecyclerView recyclerView;
    public final int kind;

    /**
     * The layout manager and adapter are read from the activity each time run executes, not
     * captured here, so they reflect the activity's state at that moment.
     */
    public ScrollToBottomTask(ChatsActivity activity, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final ChatsActivity chatsActivity = this.activity;
                final RecyclerView recyclerView = this.recyclerView;
                LinearLayoutManager linearLayoutManager = chatsActivity.layoutManager;
                View findViewByPosition;
                // With no layout manager there is no view to measure, and nothing is scrolled.
                if (linearLayoutManager != null) {
                    ChatAdapter adapter = chatsActivity.chatAdapter;
                    // The last position is items.size() - 1, so 12 items give position 11.
                    // findViewByPosition returns null when that position has no laid-out view, and
                    // then nothing scrolls.
                    findViewByPosition = linearLayoutManager.findViewByPosition((adapter != null ? Integer.valueOf(adapter.items.size()) : null).intValue() - 1);
                } else {
                    findViewByPosition = null;
                }
                if (findViewByPosition != null) {
                    // getBottom is measured from the RecyclerView's top, so this is how far the
                    // item ends past the visible height. An item ending at 1900 in a 1600-pixel
                    // list gives 300.
                    int bottom = findViewByPosition.getBottom() - recyclerView.getHeight();
                    // Zero or less means the item's bottom is already within the list, so no
                    // scroll happens.
                    if (bottom > 0) {
                        // smoothScrollBy animates the vertical move, 300 pixels in the example,
                        // instead of jumping.
                        recyclerView.smoothScrollBy(0, bottom);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                final ChatsActivity chatsActivity_2 = this.activity;
                final RecyclerView recyclerView_2 = this.recyclerView;
                LinearLayoutManager linearLayoutManager_2 = chatsActivity_2.layoutManager;
                View findViewByPosition_2;
                if (linearLayoutManager_2 != null) {
                    ChatAdapter adapter_2 = chatsActivity_2.chatAdapter;
                    findViewByPosition_2 = linearLayoutManager_2.findViewByPosition((adapter_2 != null ? Integer.valueOf(adapter_2.items.size()) : null).intValue() - 1);
                } else {
                    findViewByPosition_2 = null;
                }
                if (findViewByPosition_2 != null) {
                    int bottom_2 = findViewByPosition_2.getBottom() - recyclerView_2.getHeight();
                    if (bottom_2 > 0) {
                        recyclerView_2.smoothScrollBy(0, bottom_2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default branch reads the fields directly instead of copying them to locals,
                // with the same result.
                LinearLayoutManager linearLayoutManager_3 = this.activity.layoutManager;
                View findViewByPosition_3;
                if (linearLayoutManager_3 != null) {
                    ChatAdapter adapter_3 = this.activity.chatAdapter;
                    findViewByPosition_3 = linearLayoutManager_3.findViewByPosition((adapter_3 != null ? Integer.valueOf(adapter_3.items.size()) : null).intValue() - 1);
                } else {
                    findViewByPosition_3 = null;
                }
                if (findViewByPosition_3 != null) {
                    int bottom_3 = findViewByPosition_3.getBottom() - this.recyclerView.getHeight();
                    if (bottom_3 > 0) {
                        this.recyclerView.smoothScrollBy(0, bottom_3);
                        return;
                    }
                    return;
                }
        }
    }
}
