// Stand-in for XPopup's AttachPopupView (com.github.li-xiaojun:XPopup, not served here): a popup whose content opens
// next to popupInfo.atView (or popupInfo.touchPoint): below it, or above when popupPosition is Top or there is no room
// below, kept `overflow` px inside the screen's sides.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachPopupView extends BasePopupView {
    public int defaultOffsetX = 0;
    public int defaultOffsetY = 0;
    public FrameLayout attachPopupContainer;
    /** Where the content was last put, in this layer's coordinates. */
    public float translationX = 0, translationY = 0;
    /** The lowest edge the content may reach below the anchor. */
    public float maxY;
    public int overflow;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        maxY = XPopupUtils.getScreenHeight(context);
        overflow = XPopupUtils.dp2px(context, 10);
    }

    @Override
    protected void initPopupContent() {
        if (attachPopupContainer == null) { // cleared by a caller: the container made above is still child 0
            attachPopupContainer = (FrameLayout) getPopupContentView();
        }
        super.initPopupContent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        if (popupInfo == null || (popupInfo.atView == null && popupInfo.touchPoint == null)) {
            return;
        }
        Rect anchor = new Rect();
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            anchor.set(at[0], at[1], at[0] + popupInfo.atView.getWidth(), at[1] + popupInfo.atView.getHeight());
        } else {
            anchor.set((int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y, (int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y);
        }
        int[] mine = new int[2];
        getLocationOnScreen(mine);
        anchor.offset(-mine[0], -mine[1]);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        boolean above = popupInfo.popupPosition == PopupPosition.Top || (popupInfo.popupPosition == null
                && anchor.bottom + defaultOffsetY + height > Math.min(maxY - mine[1], getHeight()));
        translationY = above ? anchor.top - defaultOffsetY - height : anchor.bottom + defaultOffsetY;
        translationX = Math.max(overflow, Math.min(anchor.left + defaultOffsetX, getWidth() - overflow - width));
        content.layout((int) translationX, (int) translationY, (int) translationX + width, (int) translationY + height);
    }
}
