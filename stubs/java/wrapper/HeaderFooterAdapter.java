// Stand-in for a RecyclerView header/footer wrapper adapter (library code whose grid span lookup is
// merged into app.billing.ChatsInputLambda): the header and footer views kept by view type.
package wrapper;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final SparseArray<View> headers = new SparseArray<>();
    public final SparseArray<View> footers = new SparseArray<>();
}
