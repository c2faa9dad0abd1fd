package app.chat.adapter;

import app.databinding.ImageTextHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as HeaderHolder: an ImageTextHolder rooted at rootLayout.
 */
public final class FooterHolder extends RecyclerView.ViewHolder {
    public final ImageTextHolder binding;

    public FooterHolder(ImageTextHolder imageTextHolder) {
        super(imageTextHolder.rootLayout);
        this.binding = imageTextHolder;
    }
}
