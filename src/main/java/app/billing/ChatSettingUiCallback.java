/*
 * Applies the outcome of settings work to ChatSettingActivity, choosing what to do by the mode
 * fixed at construction. Modes 0 to 6 take a String message, hide the loading state and show the
 * message as a toast; mode 0 then also signs the user out and restarts at LoginActivity, and mode
 * 2 also shows and stores the e-mail saved in activity.pendingEmail. Mode 7 writes a String into
 * the title view, and every other mode treats the value as a Boolean cache-clearing result. Each
 * toast goes through the static ToastSlot.current, so the previous toast is cancelled before a new
 * one is shown.
 */
package app.billing;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.datastore.AdWatchStore;
import app.datastore.SystemPrefs;
import appcontext.AppContextHolder;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.GlobalConfigBean;
import com.solranor.aichat.model.GlobalUserInfoBean;
import com.solranor.aichat.view.ChatSettingActivity;
import com.solranor.aichat.view.LoginActivity;
import app.databinding.ProfileContentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Result handler for ChatSettingActivity; mode selects which result is handled.
public final class ChatSettingUiCallback extends Lambda implements Function1 {
    /**
     * Chosen by the creator; ChatSettingTaskCallback passes 8, and every value outside 0 to 7
     * falls to the Boolean branch.
     */
    public final int mode;
    public final ChatSettingActivity activity;

    public ChatSettingUiCallback(ChatSettingActivity activity, int mode) {
        // Arity 1 matches Function1.invoke(value).
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Stays null unless a branch finds a binding, so a missing binding skips the setText calls
        // in mode 2, mode 7 and the cache-success branch.
        TextView textView = null;
        Unit unit = Unit.INSTANCE;
        ChatSettingActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Modes 0 to 6 cast value to String with no not-null check, unlike mode 7.
                String message = (String) value;
                // Loading is hidden before the toast and before this branch leaves the screen.
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                // ToastSlot.current is a static slot shared by every branch and every instance;
                // cancelling what it holds keeps a new toast from waiting behind an older one.
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    // checkNotNull throws if makeText returned null, before show is reached.
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    // Re-read from the static slot, so show acts on whatever ToastSlot.current
                    // holds at this point, normally the toast just stored.
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                    // Sign-out: the stored token is overwritten and the int preference reset to 0,
                    // then App.globalConfig and App.userInfo are replaced with freshly constructed
                    // beans, so later reads of them no longer see the old account.
                    SystemPrefs.putString("data_store_key_of_token", "");
                    SystemPrefs.putInt(0);
                    App.globalConfig = new GlobalConfigBean();
                    App.userInfo = new GlobalUserInfoBean();
                    // The last-login date is cleared and both daily ad-watch counters are set back
                    // to 0.
                    AdWatchStore.putString("data_store_key_of_user_last_login_date", "");
                    AdWatchStore.putInt(0, "data_store_key_today_watch_sign_ad");
                    AdWatchStore.putInt(0, "data_store_key_today_watch_buy_ad");
                    Intent intent = new Intent(activity, (Class<?>) LoginActivity.class);
                    // CLEAR_TASK takes effect only together with NEW_TASK; with both, the existing
                    // task, including this settings screen, is cleared and LoginActivity becomes
                    // its root, so Back cannot return to the signed-out screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivity comes last, after every piece of account state above has been
                    // reset.
                    activity.startActivity(intent);
                }
                return unit;
            }
            case 1: {
                // Modes 1, 3, 4, 5 and 6 only hide the loading state and show the message as a
                // toast.
                String message = (String) value;
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                }
                return unit;
            }
            case 2: {
                String message = (String) value;
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                    // After the toast, the e-mail saved by ChatSettingAccountCallback mode 0 is
                    // shown in valueView.
                    ProfileContentBinding profileContentBinding = (ProfileContentBinding) activity.binding;
                    if (profileContentBinding != null) {
                        textView = profileContentBinding.valueView;
                    }
                    if (textView != null) {
                        textView.setText(activity.pendingEmail);
                    }
                    // Runs whether or not the binding or view was found, so App.userInfo gets
                    // pendingEmail even when nothing on screen changes.
                    App.userInfo.setEmail(activity.pendingEmail);
                }
                return unit;
            }
            case 3: {
                String message = (String) value;
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                }
                return unit;
            }
            case 4: {
                String message = (String) value;
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                }
                return unit;
            }
            case 5: {
                String message = (String) value;
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                }
                return unit;
            }
            case 6: {
                String message = (String) value;
                activity.hideLoading();
                App app = AppContextHolder.getApp();
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                {
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    com.solranor.aichat.ToastSlot.current = newToast;
                    Intrinsics.checkNotNull(newToast);
                    newToast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                }
                return unit;
            }
            case 7: {
                String text = (String) value;
                // Unlike modes 0 to 6, this branch rejects a null value, hides no loading state
                // and shows no toast; it only writes the text into titleView.
                Intrinsics.checkNotNullParameter(text, "it");
                ProfileContentBinding profileContentBinding = (ProfileContentBinding) activity.binding;
                if (profileContentBinding != null) {
                    textView = profileContentBinding.titleView;
                }
                if (textView != null) {
                    textView.setText(text);
                }
                return unit;
            }
            // Reached for 8 and any mode above 7; value must be a non-null Boolean, or the cast or
            // unboxing throws, and no loading state is hidden here.
            default:
                // Result of clearing the cache
                if (((Boolean) value).booleanValue()) {
                    // On success the toast text comes from the activity's string resources, and
                    // titleView, the same view mode 7 writes to, is reset to the literal "0 MB".
                    String message = activity.getString(R.string.clear_cache_success);
                    App app = AppContextHolder.getApp();
                    Toast previousToast = com.solranor.aichat.ToastSlot.current;
                    {
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                        com.solranor.aichat.ToastSlot.current = new Toast(app);
                        Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                        com.solranor.aichat.ToastSlot.current = newToast;
                        Intrinsics.checkNotNull(newToast);
                        newToast.setText(message);
                        Toast currentToast = com.solranor.aichat.ToastSlot.current;
                        Intrinsics.checkNotNull(currentToast);
                        currentToast.show();
                        ProfileContentBinding profileContentBinding = (ProfileContentBinding) activity.binding;
                        if (profileContentBinding != null) {
                            textView = profileContentBinding.titleView;
                        }
                        if (textView != null) {
                            textView.setText("0 MB");
                        }
                    }
                } else {
                    // On failure only the failure toast is shown; titleView keeps its previous
                    // text.
                    String message = activity.getString(R.string.clear_cache_fail);
                    App app = AppContextHolder.getApp();
                    Toast previousToast = com.solranor.aichat.ToastSlot.current;
                    {
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                        com.solranor.aichat.ToastSlot.current = new Toast(app);
                        Toast newToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                        com.solranor.aichat.ToastSlot.current = newToast;
                        Intrinsics.checkNotNull(newToast);
                        newToast.setText(message);
                        Toast currentToast = com.solranor.aichat.ToastSlot.current;
                        Intrinsics.checkNotNull(currentToast);
                        currentToast.show();
                    }
                }
                // Both outcomes return unit, as every branch does, since Function1.invoke must
                // return a value.
                return unit;
        }
    }
}
