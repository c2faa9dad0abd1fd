/*
 * Animator listener that starts its AnimatorSet again whenever an animation it listens to ends.
 * Attached to that same set, it makes the set play over and over. All kind values lead to the same
 * start call.
 */
package app.billing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class RestartAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimatorSet animatorSet;

    public RestartAnimatorListener(AnimatorSet animatorSet, int kind) {
        this.kind = kind;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                animatorSet.start();
                return;
            case 1:
                animatorSet.start();
                return;
            case 2:
                animatorSet.start();
                return;
            default:
                animatorSet.start();
                return;
        }
    }
}
