// Stand-in for FloatingX's FxAdsorbDirection (io.github.petterpx:floatingx, not served here): the side a dragged
// floating view snaps back to.
package com.petterp.floatingx.assist;

public enum FxAdsorbDirection {
    /** The nearer of the two sides. */
    LEFT_OR_RIGHT,
    RIGHT
}
