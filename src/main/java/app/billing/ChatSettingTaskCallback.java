package app.billing;

import app.api.request.DeleteAccountTask;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.CacheClearTask;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.view.ChatSettingActivity;
import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Mode 0 clears the cache, any other mode deletes the account.
public final class ChatSettingTaskCallback extends Lambda implements Function0 {
    public final int mode;
    public final ChatSettingActivity activity;

    public ChatSettingTaskCallback(ChatSettingActivity activity, int i) {
        super(0);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ChatSettingActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Cache clearing shows no loading indicator, matching ChatSettingUiCallback mode
                // 8, which never hides one.
                String tag = DimensionUtils.TAG;
                // Mode 8 selects the Boolean cache-result branch in ChatSettingUiCallback.
                ChatSettingUiCallback chatSettingUiCallback = new ChatSettingUiCallback(activity, 8);
                // This runs in a scope built from the background dispatcher, not the view model's
                // scope, so it does not depend on activity.viewModel being set.
                CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new CacheClearTask(chatSettingUiCallback, null), 3);
                return unit;
            default:
                BaseActivity.showLoading(1, activity, null);
                int state = ChatSettingActivity.STATE;
                ChatSettingViewModel chatSettingViewModel = (ChatSettingViewModel) activity.viewModel;
                if (chatSettingViewModel != null) {
                    // Account deletion needs a view model. If there is none, nothing is launched.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatSettingViewModel), Dispatchers.getIO(), 0, new DeleteAccountTask(chatSettingViewModel, null), 2);
                }
                return unit;
        }
    }
}
