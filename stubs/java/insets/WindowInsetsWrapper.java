// Stand-in for androidx.core WindowInsetsControllerCompat / ViewCompat internals (library internal): WindowInsetsCompat and its implementation; consuming gives insets with nothing left.
package insets;

import android.view.WindowInsets;

public class WindowInsetsWrapper {
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public WindowInsetsWrapper consume() {
            return new WindowInsetsWrapper(insets == null ? null : insets.consumeSystemWindowInsets());
        }
    }
}
