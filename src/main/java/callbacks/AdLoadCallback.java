/*
 * Handles a rewarded ad's load result for two screens. Kind 0 casts the held activity to
 * CheckInActivity and every other kind casts it to ShopActivity. On load, the ad is stored on the
 * activity and given a FullScreenCallback of matching kind, which releases it later; it is then
 * shown with that screen's reward listener. On failure, the stored ad is cleared, loading is
 * hidden and the screen's button is re-enabled through enable, which CheckInObserver and
 * FullScreenCallback also use.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solranor.aichat.view.CheckInActivity;
import com.solranor.aichat.view.ShopActivity;

import listeners.RewardCallback;
import rewards.ShopAdRewardListener;

/**
 * Load result of a rewarded ad: kind 0 for the check-in screen, 2 for the shop. A loaded ad is kept
 * and shown at once; a failed load gives the button back.
 */
public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final Object activity;
    public final int kind;

    public AdLoadCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        // Only 0 means check-in; any other kind is cast to ShopActivity, so the held object must
        // match the kind or the cast throws.
        if (kind == 0) {
            CheckInActivity act = (CheckInActivity) activity;
            act.adLoading = false;
            act.rewardAd = ad;
            // The full-screen callback is attached before show, so the dismiss and show-failure
            // events reach it.
            ad.setFullScreenContentCallback(new FullScreenCallback(act, 0));
            ad.show(act, new RewardCallback(act, 7));
        } else {
            ShopActivity act = (ShopActivity) activity;
            act.buyRewardAd = ad;
            ad.setFullScreenContentCallback(new FullScreenCallback(act, 2));
            ad.show(act, new ShopAdRewardListener(act, 8));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (kind == 0) {
            CheckInActivity act = (CheckInActivity) activity;
            act.adLoading = false;
            act.rewardAd = null;
            act.hideLoading();
            // Check-in re-enables its whole root layout, while the shop re-enables only its
            // watch-ad button.
            enable(act.binding != null ? act.binding.rootLayout : null);
        } else {
            ShopActivity act = (ShopActivity) activity;
            act.buyRewardAd = null;
            act.hideLoading();
            enable(act.binding != null ? act.binding.watchAdButton : null);
        }
    }

    /**
     * Tolerates null because the binding or the view may be absent.
     */
    static void enable(View view) {
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
