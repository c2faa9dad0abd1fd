// Stand-in for FloatingX's FxGravity (io.github.petterpx:floatingx, not served here): the corner a floating view starts in.
package com.petterp.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    DEFAULT(Gravity.LEFT | Gravity.TOP),
    RIGHT_OR_BOTTOM(Gravity.RIGHT | Gravity.BOTTOM);

    public final int value;

    FxGravity(int value) {
        this.value = value;
    }
}
