// Stand-in for the interpolator that XPopup's animators build (com.github.li-xiaojun:XPopup, not served here):
// kind 1 is androidx FastOutSlowInInterpolator, the one ScaleAlphaAnimator uses.
package interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ValueInterpolator extends FastOutSlowInInterpolator {
    public final int kind;

    public ValueInterpolator(int kind) {
        this.kind = kind;
    }
}
