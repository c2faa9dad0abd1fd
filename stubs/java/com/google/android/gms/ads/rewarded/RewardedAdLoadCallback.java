// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, 20.x API, in place of the served
// 19.0.1 class of this name): the load callback of a rewarded ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
