// Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup, not served here): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Read by the popups themselves: whether their own buttons close them. */
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    /** An attached popup opens beside atView, or else at touchPoint. */
    public View atView = null;
    public View watchView = null;
    public PointF touchPoint = null;
    public PopupPosition popupPosition = null;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public XPopupCallback xPopupCallback = null;
    /** Read by the popups themselves, for their colours. */
    public boolean isDarkTheme = false;
    public boolean isDestroyOnDismiss = false;
    public Boolean hasNavigationBar = true;
    /** Touches outside the content also reach the screen below. */
    public boolean isTouchThrough = false;
}
