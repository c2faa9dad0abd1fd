package app.chat.adapter;

import app.databinding.TwoLayoutHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as DetailHolder: a TwoLayoutHolder whose rootLayout is the row.
 */
public final class SubtitleHolder extends RecyclerView.ViewHolder {
    public final TwoLayoutHolder binding;

    public SubtitleHolder(TwoLayoutHolder twoLayoutHolder) {
        super(twoLayoutHolder.rootLayout);
        this.binding = twoLayoutHolder;
    }
}
