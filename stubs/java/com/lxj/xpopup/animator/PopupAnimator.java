// Stand-in for XPopup's PopupAnimator (com.github.li-xiaojun:XPopup, not served here): base of a custom animation of a
// popup's content; the popup sets targetView, calls initAnimator() once, then animateShow() / animateDismiss().
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    /** True while a dismiss animation runs. */
    public boolean animating = false;
    public boolean hasInit = false;
    public View targetView;
    public int animationDuration = 0;
    public PopupAnimation popupAnimation;

    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration) {
        this(target, animationDuration, null);
    }

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration() {
        return animationDuration;
    }
}
