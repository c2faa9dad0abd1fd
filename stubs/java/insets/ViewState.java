// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): the insets last applied to each view.
package insets;

import java.util.WeakHashMap;

public final class ViewState {
    public static final WeakHashMap registry = new WeakHashMap();

    private ViewState() {
    }
}
