// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): the API 26 controller.
package insets;

import android.view.View;
import android.view.Window;

public class InsetsControllerImpl26 extends InsetsControllerImpl23 {
    public InsetsControllerImpl26(Window window, View view) {
        super(window, view);
    }
}
