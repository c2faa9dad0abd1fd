/*
 * One object serves two listener roles, told apart by kind and by the activity it holds. As a
 * rewarded-ad listener it needs a CheckInActivity; as an image-compression listener it needs a
 * MyProfileActivity. The reward path counts the watch locally and posts the claim, and
 * SignAdRewardCallback receives the answer. The compression path uploads the compressed file
 * through AvatarUpdateJob. On a compression error it hides loading and shows the error message.
 */
package listeners;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.solranor.aichat.view.CheckInActivity;
import com.solranor.aichat.view.MyProfileActivity;
import com.solranor.aichat.viewmodel.MyProfileViewModel;

import java.io.File;
import java.util.HashMap;

import app.api.request.AvatarUpdateJob;
import app.datastore.AdWatchStore;
import kotlinx.coroutines.Dispatchers;
import network.ApiClient;
import tasks.SignAdRewardCallback;
import top.zibin.luban.OnCompressListener;

/**
 * Kind 7: the check-in ad was watched to the end; the watch is counted and the reward claimed
 * (POST /user/reward, type "sign_ad"). Kind 8: the profile avatar was compressed; the smaller file
 * is uploaded as the new avatar.
 */
public final class RewardCallback implements OnUserEarnedRewardListener, OnCompressListener {
    public final Object activity;
    public final int kind;

    public RewardCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // This cast throws if the instance was built with any other activity, so only the check-in
        // screen can register it for rewards.
        CheckInActivity act = (CheckInActivity) activity;
        // The watch is counted even when no view model is left to receive the claim's answer.
        AdWatchStore.countAdWatch("sign_ad");
        if (act.viewModel != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "sign_ad");
            ApiClient.post("https://api.service.example/user/reward", params, new SignAdRewardCallback(act.viewModel));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(File file) {
        MyProfileActivity act = (MyProfileActivity) activity;
        MyProfileViewModel model = act.viewModel;
        if (model != null) {
            new AvatarUpdateJob(model, file.getPath()).launchIn(ViewModelKt.getViewModelScope(model), Dispatchers.getIO());
        }
    }

    @Override
    public final void onError(Throwable e) {
        MyProfileActivity act = (MyProfileActivity) activity;
        act.hideLoading();
        // Only one toast shows at a time: the one stored in ToastSlot is cancelled before the new
        // toast takes its place.
        Toast previous = com.solranor.aichat.ToastSlot.current;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(act.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
        com.solranor.aichat.ToastSlot.current = toast;
        toast.show();
    }
}
