package app.chat.adapter;

import app.databinding.QuestionItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor fails unless the binding's w field is a ConstraintLayout.
 */
public final class ExchangeHolder extends RecyclerView.ViewHolder {
    public final QuestionItemBinding binding;

    public ExchangeHolder(QuestionItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
