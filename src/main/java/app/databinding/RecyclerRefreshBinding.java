package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.a_2;
import androidx.databinding.m_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.R;

public final class RecyclerRefreshBinding extends RecyclerRefreshBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public RecyclerRefreshBinding(View view) {
        // Two slots: the root at 0 and the single mapped id at 1.
        this(view, m_2.l(view, 2, VIEW_INDEXES));
    }

    private RecyclerRefreshBinding(View view, Object[] views) {
        super(view, (RecyclerView) views[1], (SmartRefreshLayout) views[0]);
        // Slot 0, the root, is the refresh layout here, so this clears the root's tag through the
        // field.
        refreshLayout.setTag(null);
        s(view);

        synchronized (this) {
            mDirtyFlags = 1;
        }
        q();
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(a_2 owner, int fieldId) {
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.recycler_view, 1);
    }

}
