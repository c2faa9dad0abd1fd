package app.billing;

import android.view.View;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/**
 * Passes every accept decision to the inherited check.
 */
public final class ViewFilter extends SimpleBoundaryDecider {
    @Override
    public final boolean canLoadMore(View view) {
        return super.canLoadMore(view);
    }
}
