package app.chat.adapter;

import app.databinding.CheckInDayPairBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as PriceHolder: a CheckInDayPairBinding whose rootLayout is the row.
 */
public final class TitleHolder extends RecyclerView.ViewHolder {
    public final CheckInDayPairBinding binding;

    public TitleHolder(CheckInDayPairBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
