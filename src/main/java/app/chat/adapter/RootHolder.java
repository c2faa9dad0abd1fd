package app.chat.adapter;

import app.databinding.Request;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RootHolder extends RecyclerView.ViewHolder {
    public final Request binding;

    public RootHolder(Request request) {
        // The cast throws ClassCastException unless the Request binding's root is a
        // ConstraintLayout.
        super((ConstraintLayout) request.root);
        this.binding = request;
    }
}
