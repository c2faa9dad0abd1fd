package app.chat.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.J1_2;

public final class LabelHolder extends RecyclerView.ViewHolder {
    public final J1_2 binding;

    public LabelHolder(J1_2 binding) {
        // The whole row is one text view. The cast fails unless w is an AppCompatTextView.
        super((AppCompatTextView) binding.w);
        this.binding = binding;
    }
}
