package app.chat.adapter;

import app.databinding.ItemSwipeMenuBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ConversationHolder extends RecyclerView.ViewHolder {
    public final ItemSwipeMenuBinding binding;

    public ConversationHolder(ItemSwipeMenuBinding itemSwipeMenuBinding) {
        // The binding's root view becomes the row view. The binding stays reachable for bind code.
        super(itemSwipeMenuBinding.getRoot());
        this.binding = itemSwipeMenuBinding;
    }
}
