package billing

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.solranor.aichat.view.fragments.ChatsChildFragment

/** The chat list's rewarded ad on screen (kind 3): once closed or failed it is used up, so the next tap loads a new one. */
class AdContentCallback(private val fragment: ChatsChildFragment, private val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        fragment.interstitialAd = null
    }
}
