package app.chat.adapter;

import app.databinding.ImageTextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as FooterHolder: an ImageTextRowBinding rooted at rootLayout.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final ImageTextRowBinding binding;

    public HeaderHolder(ImageTextRowBinding imageTextHolder) {
        super(imageTextHolder.rootLayout);
        this.binding = imageTextHolder;
    }
}
