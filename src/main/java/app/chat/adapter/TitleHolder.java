package app.chat.adapter;

import app.databinding.ListItemHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as PriceHolder: a ListItemHolder whose rootLayout is the row.
 */
public final class TitleHolder extends RecyclerView.ViewHolder {
    public final ListItemHolder binding;

    public TitleHolder(ListItemHolder listItemHolder) {
        super(listItemHolder.rootLayout);
        this.binding = listItemHolder;
    }
}
