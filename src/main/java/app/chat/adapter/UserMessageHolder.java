package app.chat.adapter;

import app.databinding.ImageTextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as TypingHolder: an ImageTextRowBinding rooted at rootLayout.
 */
public final class UserMessageHolder extends RecyclerView.ViewHolder {
    public final ImageTextRowBinding binding;

    public UserMessageHolder(ImageTextRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
