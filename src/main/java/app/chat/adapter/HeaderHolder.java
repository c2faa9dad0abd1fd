package app.chat.adapter;

import app.databinding.ImageTextHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as FooterHolder: an ImageTextHolder rooted at rootLayout.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final ImageTextHolder binding;

    public HeaderHolder(ImageTextHolder imageTextHolder) {
        super(imageTextHolder.rootLayout);
        this.binding = imageTextHolder;
    }
}
