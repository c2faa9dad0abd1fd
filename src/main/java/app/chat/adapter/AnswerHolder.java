/*
 * Row holder for a chat answer: the binding's rootLayout becomes the item view, and the binding
 * stays exposed for bind code.
 */
package app.chat.adapter;

import app.databinding.ListChatAnswerLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AnswerHolder extends RecyclerView.ViewHolder {
    public final ListChatAnswerLayoutBinding binding;

    public AnswerHolder(ListChatAnswerLayoutBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
