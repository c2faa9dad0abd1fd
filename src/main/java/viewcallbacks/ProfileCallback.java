/*
 * One callback class serves five results of the profile screen, told apart by kind. Kind 4
 * forwards a trimmed nickname to the view model through UpdateNicknameTask. Every other kind ends
 * a request: it hides the loading indicator and shows the failure text on a refusal; otherwise it
 * copies the value into App.userInfo where needed, refreshes the screen and republishes
 * App.userInfo through userState.
 */
package viewcallbacks;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.view.MyProfileActivity;
import com.solranor.aichat.viewmodel.MyProfileViewModel;

import app.api.request.UpdateNicknameTask;
import callbacks.ShopObserver;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * The profile screen's results, one per kind: 0 the saved gender (-1 refused), 1 the saved avatar
 * URL, 2 the saved nickname, 3 the saved birth date ("" refused), and 4 the nickname typed in the
 * nickname dialog, which is sent to the backend.
 */
public final class ProfileCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MyProfileActivity activity;
    public final int kind;

    public ProfileCallback(MyProfileActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        MyProfileActivity act = this.activity;
        if (kind == 4) {
            // Null becomes an empty string, and a blank name such as "  " trims to empty, so
            // nothing is sent.
            String nickname = value != null ? value.toString().trim() : "";
            MyProfileViewModel model = act.viewModel;
            if (!TextUtils.isEmpty(nickname) && model != null) {
                BaseActivity.showLoading(1, act, null);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), 0, new UpdateNicknameTask(model, nickname, null), 2);
            }
            return Unit.INSTANCE;
        }
        act.hideLoading();
        // Kind 0 carries an Integer: null or -1 counts as refused, so 2 counts as saved. Other
        // kinds carry a String, which counts as saved unless it is null or empty.
        boolean saved = kind == 0 ? value != null && (Integer) value != -1 : !TextUtils.isEmpty((String) value);
        if (!saved) {
            ShopObserver.show(act, act.getString(R.string.request_failed));
            return Unit.INSTANCE;
        }
        // This callback writes only the avatar and the birth date; for kinds 0 and 2, App.userInfo
        // is not changed here before the refresh.
        if (kind == 1) {
            App.userInfo.setAvatar((String) value);
        } else if (kind == 3) {
            App.userInfo.setBirth((String) value);
        }
        act.updateUI();
        // Publishing App.userInfo again lets observers of userState outside this screen pick up
        // the change.
        App.userState.setValue(App.userInfo);
        return Unit.INSTANCE;
    }
}
