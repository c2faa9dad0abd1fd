// Stand-in for FloatingX's FxManagerView (io.github.petterpx:floatingx, not served here): the floating view itself. It
// holds the helper's layout, starts in the helper's corner (plus offsets, edgeOffset from the edges), follows a drag and
// then slides to the snapping side, and reports a tap to its click listener.
package com.petterp.floatingx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.helper.FxScopeHelper;

public class FxManagerView extends FrameLayout {
    public View.OnClickListener clickListener;
    private final FxScopeHelper helper;
    private final int touchSlop;
    private boolean placed;
    private boolean dragging;
    private float downX, downY, startX, startY;

    public FxManagerView(Context context, FxScopeHelper helper) {
        super(context);
        this.helper = helper;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(helper.layoutId, this, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View parent = (View) getParent();
        if (placed || parent == null || parent.getWidth() == 0) {
            return;
        }
        placed = true;
        boolean atRight = (helper.gravity.value & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        boolean atBottom = (helper.gravity.value & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        setX((atRight ? parent.getWidth() - getWidth() - helper.edgeOffset : helper.edgeOffset) + helper.offsetX);
        setY((atBottom ? parent.getHeight() - getHeight() - helper.edgeOffset : helper.edgeOffset) + helper.offsetY);
    }

    /** Taps and drags go to the floating view as a whole, not to the views of its layout. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                dragging = dragging || Math.hypot(dx, dy) > touchSlop;
                if (dragging && parent != null) {
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && parent != null) {
                    float edge = helper.edgeOffset;
                    float leftX = edge;
                    float rightX = parent.getWidth() - getWidth() - edge;
                    boolean toRight = helper.adsorbDirection == FxAdsorbDirection.RIGHT
                            || getX() + getWidth() / 2f > parent.getWidth() / 2f;
                    float y = Math.max(edge, Math.min(getY(), parent.getHeight() - getHeight() - edge));
                    animate().x(toRight ? rightX : leftX).y(y).setDuration(200).start();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
        }
        return true;
    }
}
