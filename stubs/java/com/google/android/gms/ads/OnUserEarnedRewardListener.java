// Stand-in for GMA's OnUserEarnedRewardListener (play-services-ads 20 and later; the served 19.0.1 has none): told when
// the user has earned a rewarded ad's reward. With the ads stand-in answers no ad loads, so it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
