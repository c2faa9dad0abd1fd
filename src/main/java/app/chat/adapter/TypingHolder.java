package app.chat.adapter;

import app.databinding.ImageTextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as UserMessageHolder: an ImageTextRowBinding rooted at rootLayout.
 */
public final class TypingHolder extends RecyclerView.ViewHolder {
    public final ImageTextRowBinding binding;

    public TypingHolder(ImageTextRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
