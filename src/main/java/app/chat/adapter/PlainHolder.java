package app.chat.adapter;

import android.view.View;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Builds on QuickViewHolder around a plain view and keeps no binding.
 */
public final class PlainHolder extends QuickViewHolder {
    public PlainHolder(View view) {
        super(view);
    }
}
