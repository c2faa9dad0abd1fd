package app.chat.adapter;

import app.databinding.ListItemHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as TitleHolder: a ListItemHolder whose rootLayout is the row.
 */
public final class PriceHolder extends RecyclerView.ViewHolder {
    public final ListItemHolder binding;

    public PriceHolder(ListItemHolder listItemHolder) {
        super(listItemHolder.rootLayout);
        this.binding = listItemHolder;
    }
}
