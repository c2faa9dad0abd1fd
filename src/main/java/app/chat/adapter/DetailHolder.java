package app.chat.adapter;

import app.databinding.TwoLayoutHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as SubtitleHolder: a TwoLayoutHolder whose rootLayout is the row.
 */
public final class DetailHolder extends RecyclerView.ViewHolder {
    public final TwoLayoutHolder binding;

    public DetailHolder(TwoLayoutHolder twoLayoutHolder) {
        super(twoLayoutHolder.rootLayout);
        this.binding = twoLayoutHolder;
    }
}
