package app.chat.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextRowBinding;

public final class LabelHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public LabelHolder(TextRowBinding binding) {
        // The whole row is one text view. The cast fails unless w is an AppCompatTextView.
        super((AppCompatTextView) binding.root);
        this.binding = binding;
    }
}
