package app.chat.adapter;

import app.databinding.ImageTextHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as TypingHolder: an ImageTextHolder rooted at rootLayout.
 */
public final class UserMessageHolder extends RecyclerView.ViewHolder {
    public final ImageTextHolder binding;

    public UserMessageHolder(ImageTextHolder imageTextHolder) {
        super(imageTextHolder.rootLayout);
        this.binding = imageTextHolder;
    }
}
