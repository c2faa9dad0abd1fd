// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): the insets controller for a window.
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl {
    public Window window;
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerImpl(WindowInsetsController controller) {
        this.controller = controller;
    }

    public InsetsControllerImpl(Window window, View view) {
        this.window = window;
        this.view = view;
    }
}
