// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
