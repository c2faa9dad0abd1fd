/*
 * Holds a given view as a row, with no binding or extra state.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewItemHolder extends RecyclerView.ViewHolder {
    public ViewItemHolder(View view) {
        super(view);
    }
}
