package rewards;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.solranor.aichat.view.ShopActivity;

import app.api.request.RewardAdTask;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 8: the shop's ad was watched to the end; the reward is claimed (RewardAdTask, type "buy_ad")
 * and the answer reaches the shop through rewardResult or errorMessage.
 */
public final class ShopAdRewardListener implements OnUserEarnedRewardListener {
    public final ShopActivity activity;
    public final int kind;

    public ShopAdRewardListener(ShopActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (activity.viewModel != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activity.viewModel), Dispatchers.getIO(), 0, new RewardAdTask(activity.viewModel, null), 2);
        }
    }
}
