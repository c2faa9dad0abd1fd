package windowutils;

import android.view.Window;

/**
 * Window settings that exist from API 29 on (callers check the level).
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** The navigation bar gets no contrast scrim, so the transparent bar shows the content behind it. */
    public static void configureNavigationBar(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
