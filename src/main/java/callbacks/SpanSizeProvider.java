package callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Spans of the check-in grid (4 columns): the seventh day, the last row, takes the whole row.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public SpanSizeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == 6 ? 4 : 1;
    }
}
