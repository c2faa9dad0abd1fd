package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a child view by id, as the view-binding code does: ViewBindings.findChildViewById.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
