package app.chat.adapter;

import app.databinding.TextSlotsHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionHolder extends RecyclerView.ViewHolder {
    public final TextSlotsHolder binding;

    /**
     * Keeps the binding for bind code. rootLayout becomes the row view.
     */
    public SectionHolder(TextSlotsHolder textSlotsHolder) {
        super(textSlotsHolder.rootLayout);
        this.binding = textSlotsHolder;
    }
}
