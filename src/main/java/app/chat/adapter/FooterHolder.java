package app.chat.adapter;

import app.databinding.ImageTextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as HeaderHolder: an ImageTextRowBinding rooted at rootLayout.
 */
public final class FooterHolder extends RecyclerView.ViewHolder {
    public final ImageTextRowBinding binding;

    public FooterHolder(ImageTextRowBinding imageTextHolder) {
        super(imageTextHolder.rootLayout);
        this.binding = imageTextHolder;
    }
}
