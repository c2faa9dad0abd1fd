package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solranor.aichat.view.CheckInActivity;
import com.solranor.aichat.view.ShopActivity;

/**
 * Full-screen events of a rewarded ad: kind 0 for the check-in screen, 2 for the shop. An ad plays
 * once, so it is dropped when it closes or fails to show, and the button works again.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object activity;
    public final int kind;

    public FullScreenCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (kind == 0) {
            ((CheckInActivity) activity).hideLoading();
        } else {
            ((ShopActivity) activity).hideLoading();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        release();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        release();
    }

    private void release() {
        if (kind == 0) {
            CheckInActivity act = (CheckInActivity) activity;
            act.rewardAd = null;
            act.hideLoading();
            AdLoadCallback.enable(act.binding != null ? act.binding.rootLayout : null);
        } else {
            ShopActivity act = (ShopActivity) activity;
            act.buyRewardAd = null;
            act.hideLoading();
            AdLoadCallback.enable(act.binding != null ? act.binding.watchAdButton : null);
        }
    }
}
