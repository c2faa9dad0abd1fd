package app.chat.adapter;

import app.databinding.CheckInDayBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as SubtitleHolder: a CheckInDayBinding whose rootLayout is the row.
 */
public final class DetailHolder extends RecyclerView.ViewHolder {
    public final CheckInDayBinding binding;

    public DetailHolder(CheckInDayBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
