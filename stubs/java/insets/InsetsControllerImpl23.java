// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): the API 23 controller.
package insets;

import android.view.View;
import android.view.Window;

public class InsetsControllerImpl23 extends InsetsControllerImpl {
    public InsetsControllerImpl23(Window window, View view) {
        super(window, view);
    }
}
