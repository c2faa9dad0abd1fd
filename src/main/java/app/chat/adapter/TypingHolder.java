package app.chat.adapter;

import app.databinding.ImageTextHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as UserMessageHolder: an ImageTextHolder rooted at rootLayout.
 */
public final class TypingHolder extends RecyclerView.ViewHolder {
    public final ImageTextHolder binding;

    public TypingHolder(ImageTextHolder imageTextHolder) {
        super(imageTextHolder.rootLayout);
        this.binding = imageTextHolder;
    }
}
