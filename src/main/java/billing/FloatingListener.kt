package billing

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.solranor.aichat.base.App
import com.solranor.aichat.view.fragments.ChatsChildFragment

/**
 * A tap on the chat list's floating icon (kind 5): loads the rewarded ad of `config.ad_chat_page_id` and
 * shows it; the reward is granted in CallbackAdapter.onUserEarnedReward.
 */
class FloatingListener(private val fragment: ChatsChildFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.interstitialAd != null) {
            fragment.showInterstitialAd()
            return
        }
        val context = fragment.context ?: return
        val unitId = App.globalConfig?.config?.ad_chat_page_id ?: return
        RewardedAd.load(context, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                fragment.interstitialAd = ad
                fragment.showInterstitialAd()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                fragment.interstitialAd = null
            }
        })
    }
}
