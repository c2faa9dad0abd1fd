// Stand-in for the listener that XPopup's PopupAnimator puts on its exit animation (com.github.li-xiaojun:XPopup, not
// served here): the animator counts as exiting from the start of the animation to its end.
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.billing.ViewScaleAnimation;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ViewScaleAnimation animator;
    public final int kind;

    public AnimatorEndListener(ViewScaleAnimation animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.exiting = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.exiting = false;
    }
}
