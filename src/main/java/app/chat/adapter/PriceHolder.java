package app.chat.adapter;

import app.databinding.CheckInDayPairBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as TitleHolder: a CheckInDayPairBinding whose rootLayout is the row.
 */
public final class PriceHolder extends RecyclerView.ViewHolder {
    public final CheckInDayPairBinding binding;

    public PriceHolder(CheckInDayPairBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
