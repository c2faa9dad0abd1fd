package app.chat.adapter;

import app.databinding.QuestionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the chat history: the question with its time, and the answer with its actions.
 */
public final class ExchangeHolder extends RecyclerView.ViewHolder {
    public final QuestionItemBinding binding;

    public ExchangeHolder(QuestionItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
