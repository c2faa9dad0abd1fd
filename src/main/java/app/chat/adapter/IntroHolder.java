/*
 * Keeps an IntroItemBinding for bind code, and its root view becomes the row view.
 */
package app.chat.adapter;

import app.callbacks.IntroItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class IntroHolder extends RecyclerView.ViewHolder {
    public final IntroItemBinding binding;

    public IntroHolder(IntroItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
