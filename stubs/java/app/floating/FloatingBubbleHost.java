// Stand-in for FloatingX's internal move-animation host (io.github.petterpx:floatingx): the start and
// end of a floating view's move, and the container that the animated position is written to.
package app.floating;

import android.view.View;

public class FloatingBubbleHost {
    public float startX;
    public float endX;
    public float startY;
    public float endY;
    public Container containerView;

    /** The floating view's container; updateXY moves it. */
    public static class Container {
        public final View view;

        public Container(View view) {
            this.view = view;
        }

        public void updateXY(float x, float y) {
            view.setX(x);
            view.setY(y);
        }
    }
}
