/*
 * The shop screen's observers live in one class switched on kind, and all of them act on
 * ShopActivity's fields. A verified purchase saves the balance, shows a toast and asks the view
 * model for fresh user info, and the answer comes back as kind 5 to be stored in App. Watched-ad
 * coins record a buy_ad watch in AdWatchStore and redraw the counter. The static show keeps a
 * single toast at a time and is also used by CheckInObserver.
 */
package callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.GlobalUserInfoBean;
import com.solranor.aichat.model.RechargePackageBean;
import com.solranor.aichat.model.UserInfoBean;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.view.ShopActivity;

import app.datastore.AdWatchStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The shop screen's observers, one per kind: 0 user changes, 1 the packages, 2 purchase running,
 * 3 the verified purchase (then the user is reloaded), 4 the coins of a watched ad, 5 the reloaded
 * user, 6 a refusal.
 */
public final class ShopObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ShopActivity activity;
    public final int kind;

    public ShopObserver(ShopActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        ShopActivity act = this.activity;
        switch (kind) {
            case 0: {
                // The discount entry goes once the user has used the first-purchase offer.
                GlobalUserInfoBean user = (GlobalUserInfoBean) value;
                // A user who still has the offer, or a floating view already gone, leaves things
                // unchanged. The field is nulled after dismiss, so this runs only once.
                if (user != null && !user.getShow_first_discount() && act.discountFloating != null) {
                    act.discountFloating.dismiss();
                    act.discountFloating = null;
                }
                break;
            }
            case 1: {
                RechargePackageBean packages = (RechargePackageBean) value;
                if (packages != null) {
                    act.chatsShopAdapter.submitList(packages.getList());
                    // The first package is preselected only when nothing is chosen yet, so a later
                    // list keeps the current choice; an empty list selects nothing.
                    if (act.selectedPackage == null && !packages.getList().isEmpty()) {
                        act.selectedPackage = packages.getList().get(0);
                    }
                }
                break;
            }
            case 2:
                // Only Boolean.TRUE counts as running, and null or false clear the flag.
                act.buyInProgress = Boolean.TRUE.equals(value);
                break;
            case 3: {
                UserPurchaseBean purchase = (UserPurchaseBean) value;
                act.hideLoading();
                // The purchase button is re-enabled and loading is hidden even when the purchase
                // result is null.
                enable(act.binding != null ? act.binding.purchaseButton : null);
                if (purchase != null) {
                    // The balance from the purchase bean is saved before the toast and the user
                    // reload.
                    App.saveBalance(purchase.getBalance());
                    show(act, purchase.getMessage());
                    if (act.viewModel != null) {
                        act.viewModel.fetchUserInfo();
                    }
                    // Opened to unlock a card: the card screen reloads once coins were bought.
                    if (act.unlockCardMode) {
                        act.setResult(Activity.RESULT_OK);
                        act.finish();
                    }
                }
                break;
            }
            case 4: {
                act.hideLoading();
                enable(act.binding != null ? act.binding.watchAdButton : null);
                // The buy_ad watch is recorded before the day's count is read back for the label.
                AdWatchStore.countAdWatch("buy_ad");
                act.todayWatchCount = AdWatchStore.loadIntValue("data_store_key_today_watch_buy_ad");
                if (act.binding != null && act.binding.watchAdCountText != null) {
                    // The text is the watch string followed by the count and buy_watch_ad_max,
                    // e.g. " (3/10)". App.globalConfig must be set.
                    act.binding.watchAdCountText.setText(act.getString(com.solranor.aichat.R.string.watch) + " (" + act.todayWatchCount + "/" + App.globalConfig.getConfig().getBuy_watch_ad_max() + ")");
                }
                show(act, "+" + value);
                break;
            }
            case 5:
                // A null reload result keeps App's current user info.
                if (value != null) {
                    App.setUserInfo((UserInfoBean) value);
                }
                break;
            default:
                // Kind 6 and any other kind bring back both buttons, and the value must be a
                // String message.
                act.hideLoading();
                enable(act.binding != null ? act.binding.purchaseButton : null);
                enable(act.binding != null ? act.binding.watchAdButton : null);
                show(act, (String) value);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void enable(View view) {
        if (view != null) {
            view.setEnabled(true);
        }
    }

    /** Shows the text in the app's one toast slot, replacing any toast still showing. */
    public static void show(BaseActivity<?, ?> activity, String text) {
        // The slot is one static field shared by every screen, so a toast started from another
        // activity is cancelled as well.
        Toast previous = com.solranor.aichat.ToastSlot.current;
        if (previous != null) {
            previous.cancel();
        }
        // The application context is used, so the toast does not hold on to the activity.
        Toast toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
        // Stored before show, so the next call can cancel it.
        com.solranor.aichat.ToastSlot.current = toast;
        toast.show();
    }
}
