package app.chat.adapter;

import app.callbacks.IntroItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class IntroHolder extends RecyclerView.ViewHolder {
    public final IntroItemBinding binding;

    public IntroHolder(IntroItemBinding binding) {
        // The cast throws ClassCastException unless the binding's a field is a ConstraintLayout.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
