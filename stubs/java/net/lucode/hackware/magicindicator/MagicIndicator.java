// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not on Maven Central): the tab
// indicator view of the explore screen. The project calls none of its own members, so it is a plain
// FrameLayout that a layout can hold.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
