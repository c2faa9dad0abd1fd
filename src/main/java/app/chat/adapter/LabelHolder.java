package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextRowBinding;

public final class LabelHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public LabelHolder(TextRowBinding binding) {
        // The whole row is one text view.
        super(binding.root);
        this.binding = binding;
    }
}
