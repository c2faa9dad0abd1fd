// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, 20.x API; the served 19.0.1
// lacks it): the load callback of full-screen ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
