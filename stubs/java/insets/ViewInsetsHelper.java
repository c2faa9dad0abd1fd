// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): ViewCompat.getFitsSystemWindows.
package insets;

import android.view.View;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
