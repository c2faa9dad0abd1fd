/*
 * Turns a two-string callback from ChatSettingActivity into a background account request: mode 0
 * reads an e-mail and password and launches BindAccountRequest, and any other mode reads old and
 * new passwords and launches UpdatePasswordRequest. Both branches show the activity's loading
 * state first. They then launch on the view model's scope with Dispatchers.IO.
 */
package app.billing;

import app.api.request.BindAccountRequest;
import app.api.request.UpdatePasswordRequest;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.view.ChatSettingActivity;
import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Mode 0 binds an e-mail account, any other mode changes the password.
public final class ChatSettingAccountCallback extends Lambda implements Function2 {
    /**
     * Fixed at construction; 0 selects the bind branch, and every other value selects the password
     * branch.
     */
    public final int mode;
    public final ChatSettingActivity activity;

    public ChatSettingAccountCallback(ChatSettingActivity activity, int mode) {
        // Arity 2 matches Function2.invoke(first, second).
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        ChatSettingActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Both arguments are cast to String, so a non-String argument fails here, and a
                // null one fails the not-null check below before any state changes.
                String email = (String) first;
                String password = (String) second;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                BaseActivity.showLoading(3, activity, null);
                // Stored on the activity before the request starts; ChatSettingUiCallback mode 2
                // later reads pendingEmail to update the shown e-mail and App.userInfo.
                activity.pendingEmail = email;
                ChatSettingViewModel chatSettingViewModel = (ChatSettingViewModel) activity.viewModel;
                // With no view model, no request is launched and unit is still returned.
                if (chatSettingViewModel != null) {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatSettingViewModel), Dispatchers.getIO(), 0, new BindAccountRequest(email, password, chatSettingViewModel, null), 2);
                }
                return unit;
            }
            default: {
                String oldPassword = (String) first;
                String newPassword = (String) second;
                Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
                Intrinsics.checkNotNullParameter(newPassword, "newPassword");
                BaseActivity.showLoading(3, activity, null);
                ChatSettingViewModel chatSettingViewModel = (ChatSettingViewModel) activity.viewModel;
                if (chatSettingViewModel != null) {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatSettingViewModel), Dispatchers.getIO(), 0, new UpdatePasswordRequest(oldPassword, newPassword, chatSettingViewModel, null), 2);
                }
                return unit;
            }
        }
    }
}
