package app.chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor fails unless the binding's w field is a ConstraintLayout.
 */
public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final Q2.q_2 binding;

    public ConstraintHolder(Q2.q_2 binding) {
        super((ConstraintLayout) binding.w);
        this.binding = binding;
    }
}
