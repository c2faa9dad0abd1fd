// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, 20.x API; the served 19.0.1
// lacks it): told when the user watched a rewarded ad to its end.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
