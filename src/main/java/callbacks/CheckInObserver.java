/*
 * The check-in screen's observers live in one class switched on kind, and each reads and writes
 * CheckInActivity's fields directly. Every result kind hides loading, and the ad and refusal kinds
 * also re-enable the root layout through AdLoadCallback.enable. Toasts go through
 * ShopObserver.show. A successful check-in calls reload, which launches LoadSignInRequest again on
 * the view model's scope.
 */
package callbacks;

import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.CheckInBean;
import com.solranor.aichat.model.SignDataBean;
import com.solranor.aichat.view.CheckInActivity;
import com.solranor.aichat.viewmodel.CheckInViewModel;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import app.chat.adapter.MultiItemAdapter;
import app.datastore.AdWatchStore;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import tasks.LoadSignInRequest;

/**
 * The check-in screen's observers, one per kind: 0 user changes, 1 the week's days, 2 today's
 * check-in, 3 the coins of a watched ad, 4 a refusal.
 */
public final class CheckInObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CheckInActivity activity;
    public final int kind;

    public CheckInObserver(CheckInActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        CheckInActivity act = this.activity;
        // The list adapter is used when present and the grid adapter only when it is null; both
        // may be null, so each use checks.
        MultiItemAdapter adapter = act.listAdapter != null ? act.listAdapter : act.gridAdapter;
        switch (kind) {
            case 0:
                // VIP status picks which of a day's two rewards is marked.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1: {
                act.hideLoading();
                // A null bean or list leaves the current days shown; loading is hidden either way.
                SignDataBean data = (SignDataBean) value;
                List list = data != null ? data.getList() : null;
                if (list != null && adapter != null) {
                    adapter.submitList(list);
                }
                break;
            }
            case 2: {
                act.hideLoading();
                CheckInBean checkIn = (CheckInBean) value;
                // A null result counts as failure and shows the request_failed text. Otherwise the
                // reward is toasted with a plus sign, so 5 shows as "+5".
                if (checkIn == null) {
                    ShopObserver.show(act, act.getString(R.string.request_failed));
                } else {
                    ShopObserver.show(act, "+" + checkIn.getReward());
                    reload(act);
                }
                break;
            }
            case 3: {
                act.hideLoading();
                AdLoadCallback.enable(act.binding != null ? act.binding.rootLayout : null);
                // The count is only read back from AdWatchStore here, whereas the shop's kind 4
                // calls countAdWatch before reading.
                act.todayWatchCount = AdWatchStore.loadIntValue("data_store_key_today_watch_sign_ad");
                if (act.binding != null && act.binding.watchAdCountView != null) {
                    // The label is the watch_ad_reward text followed by the count and the
                    // configured maximum, such as " (2/5)". App.globalConfig and its config must
                    // be non-null here.
                    act.binding.watchAdCountView.setText(act.getString(R.string.watch_ad_reward) + " (" + act.todayWatchCount + "/" + App.globalConfig.getConfig().getSign_watch_ad_max() + ")");
                }
                ShopObserver.show(act, "+" + value);
                break;
            }
            // Kinds 4 and above land here, and the value must be a String or the cast fails.
            default:
                act.hideLoading();
                AdLoadCallback.enable(act.binding != null ? act.binding.rootLayout : null);
                ShopObserver.show(act, (String) value);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Loads the days again so that today shows as signed. */
    private static void reload(CheckInActivity act) {
        CheckInViewModel viewModel = act.viewModel;
        if (viewModel != null) {
            // LoadSignInRequest runs on the IO dispatcher within the view model's scope, so it is
            // cancelled when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new LoadSignInRequest(viewModel, null), 2);
        }
    }
}
