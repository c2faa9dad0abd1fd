package app.chat.adapter;

import app.databinding.RootRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RootHolder extends RecyclerView.ViewHolder {
    public final RootRowBinding binding;

    public RootHolder(RootRowBinding request) {
        // The cast throws ClassCastException unless the RootRowBinding binding's root is a
        // ConstraintLayout.
        super((ConstraintLayout) request.root);
        this.binding = request;
    }
}
