package app.chat.adapter;

import app.databinding.RootRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RootHolder extends RecyclerView.ViewHolder {
    public final RootRowBinding binding;

    public RootHolder(RootRowBinding binding) {
        // The cast throws ClassCastException unless the binding's root is a
        // ConstraintLayout.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
