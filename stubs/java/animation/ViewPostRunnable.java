// Stand-in for the runnables that XPopup's ScaleAlphaAnimator posts to its view (com.github.li-xiaojun:XPopup, not
// served here): kind 0 puts the scale pivot in the middle of the view once it is laid out; kind 1 scales and fades
// the view in over the animator's duration.
package animation;

import app.billing.ViewScaleAnimation;

import interpolator.ValueInterpolator;

public final class ViewPostRunnable implements Runnable {
    public final ViewScaleAnimation animator;
    public final int kind;

    public ViewPostRunnable(ViewScaleAnimation animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            animator.view.setPivotX(animator.view.getMeasuredWidth() / 2f);
            animator.view.setPivotY(animator.view.getMeasuredHeight() / 2f);
        } else {
            animator.view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animator.duration)
                    .setInterpolator(new ValueInterpolator(1)).start();
        }
    }
}
