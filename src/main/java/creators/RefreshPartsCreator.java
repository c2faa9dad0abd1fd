/*
 * Supplies SmartRefreshLayout's default pull-to-refresh parts. One class implements both creator
 * interfaces: createRefreshHeader returns a ClassicsHeader, and createRefreshFooter returns a
 * ClassicsFooter.
 */
package creators;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * The app's default pull-to-refresh parts, set once at start: kind 11 makes the header, kind 12 the
 * footer (the classic arrow-and-text ones).
 */
public final class RefreshPartsCreator implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
    public final int kind;

    public RefreshPartsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Every call builds a new header for the given context, so no two layouts share a view.
        return new ClassicsHeader(context);
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Likewise, each call builds a new footer, so every refresh layout gets its own.
        return new ClassicsFooter(context);
    }
}
