package app.billing;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.animator.PopupAnimator;

import animation.AnimatorEndListener;
import animation.ViewPostRunnable;
import interpolator.ValueInterpolator;

// Style 0 spins and fades the view, style 1 scales it slightly while fading.
public final class ViewScaleAnimation extends PopupAnimator {
    public final int style;
    /** This class's names for PopupAnimator's targetView, animationDuration, animating and hasInit. */
    public View view;
    public int duration;
    public boolean exiting;
    public boolean entering;

    /**
     * This constructor gives style 1, and the no-argument constructor gives style 0.
     */
    public ViewScaleAnimation(View view, int duration, int i2) {
        super(view, duration);
        this.view = view;
        this.duration = duration;
        this.style = 1;
    }

    public ViewScaleAnimation() {
        super();
        this.style = 0;
        // Style 0 ignores duration and always animates for 1500 ms.
        this.exiting = false;
        this.entering = false;
        this.duration = 0;
    }

    @Override
    public final void animateDismiss() {
        switch (this.style) {
            case 0:
                // Exit spins to 360 degrees while shrinking to 0 and fading out.
                this.view.animate().rotation(360.0f).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setInterpolator(new ValueInterpolator(1)).setDuration(1500L).start();
                return;
            default:
                // A second exit request is ignored while exiting is set.
                if (!this.exiting) {
                    // Shrinks to 95 percent, a 5 percent drop, while fading to transparent over
                    // duration milliseconds.
                    ViewPropertyAnimator exitAnimator = this.view.animate().scaleX(0.95f).scaleY(0.95f).alpha(0.0f);
                    exitAnimator.setDuration(this.duration).setInterpolator(new ValueInterpolator(1));
                    exitAnimator.setListener(new AnimatorEndListener(this, 1));
                    exitAnimator.start();
                    return;
                }
                return;
        }
    }

    @Override
    public final void animateShow() {
        switch (this.style) {
            case 0:
                // Reverses animateDismiss, back to 0 degrees, full scale and fully opaque.
                this.view.animate().rotation(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setInterpolator(new ValueInterpolator(1)).setDuration(1500L).start();
                return;
            default:
                this.view.post(new ViewPostRunnable(this, 1));
                return;
        }
    }

    @Override
    public final void initAnimator() {
        // The popup sets targetView (and may change the duration) before it starts the animator.
        this.view = this.targetView;
        this.duration = getDuration();
        switch (this.style) {
            // This sets the start state to the end state of animateDismiss, so animateShow has something
            // to animate from.
            case 0:
                this.view.setScaleX(0.0f);
                this.view.setScaleY(0.0f);
                this.view.setAlpha(0.0f);
                this.view.setRotation(360.0f);
                return;
            default:
                // The start values match the style 1 exit target of 0.95 and alpha 0.
                this.view.setScaleX(0.95f);
                this.view.setScaleY(0.95f);
                this.view.setAlpha(0.0f);
                // The work is posted to the view's message queue, so it runs after the current
                // pass rather than inside initAnimator.
                this.view.post(new ViewPostRunnable(this, 0));
                return;
        }
    }
}
