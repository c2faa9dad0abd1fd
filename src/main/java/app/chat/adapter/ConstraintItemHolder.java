package app.chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {
    public final b1.i binding;

    public ConstraintItemHolder(b1.i binding) {
        // The cast throws ClassCastException unless the binding's a field is a ConstraintLayout.
        super((ConstraintLayout) binding.a);
        this.binding = binding;
    }
}
