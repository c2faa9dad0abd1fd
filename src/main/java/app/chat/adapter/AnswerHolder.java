package app.chat.adapter;

import app.databinding.TextSlotsHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class AnswerHolder extends RecyclerView.ViewHolder {
    public final TextSlotsHolder binding;

    /**
     * Keeps the binding for bind code. rootLayout becomes the row view.
     */
    public AnswerHolder(TextSlotsHolder textSlotsHolder) {
        super(textSlotsHolder.rootLayout);
        this.binding = textSlotsHolder;
    }
}
