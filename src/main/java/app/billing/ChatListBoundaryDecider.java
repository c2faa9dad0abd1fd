package app.billing;

import android.view.View;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/**
 * Leaves the chat list's load-more decision to SimpleBoundaryDecider's own rule.
 */
public final class ChatListBoundaryDecider extends SimpleBoundaryDecider {
    @Override
    public final boolean canLoadMore(View view) {
        return super.canLoadMore(view);
    }
}
