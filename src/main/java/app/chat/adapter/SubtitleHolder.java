package app.chat.adapter;

import app.databinding.CheckInDayBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as DetailHolder: a CheckInDayBinding whose rootLayout is the row.
 */
public final class SubtitleHolder extends RecyclerView.ViewHolder {
    public final CheckInDayBinding binding;

    public SubtitleHolder(CheckInDayBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
