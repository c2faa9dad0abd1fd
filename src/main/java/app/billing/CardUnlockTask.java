/*
 * Runs one of two card actions, chosen by mode, for a CardActivity. Mode 0 spends coins to unlock
 * the current image: it reads the shared coin count from App.coins and compares it with the image
 * price. It then either launches an unlock request on the IO dispatcher in the card view model's
 * scope or sends the user to the shop. Every other mode saves the current image URL in
 * AdWatchStore under a key built from the role id.
 */
package app.billing;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ImageBean;
import com.solranor.aichat.view.CardActivity;
import com.solranor.aichat.view.ShopActivity;
import com.solranor.aichat.viewmodel.CardViewModel;

import app.api.request.UnlockCardContinuation;
import app.datastore.AdWatchStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardUnlockTask extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke: 0 unlocks with coins, and any other value stores the background
     * URL.
     */
    public final int mode;
    public final CardActivity activity;

    public CardUnlockTask(CardActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CardActivity cardActivity = this.activity;
        switch (this.mode) {
            case 0:
                androidx.lifecycle.MutableLiveData coinsData = App.coins;
                // A null coin value skips the price check and goes straight to the shop. Example:
                // 30 coins against a price of 50 fails the check below and also reaches the shop.
                // With no current image the price counts as 0, so any non-null count passes.
                if (coinsData.getValue() != null) {
                    Object coinValue = coinsData.getValue();
                    int coinCount = ((Number) coinValue).intValue();
                    ImageBean imageBean = cardActivity.currentImage;
                    // Enough coins: unlock directly, otherwise open the shop
                    if (coinCount >= (imageBean != null ? imageBean.getCoin() : 0)) {
                        CardViewModel cardViewModel = (CardViewModel) cardActivity.viewModel;
                        // With no view model, the branch still returns here without opening the
                        // shop.
                        if (cardViewModel != null) {
                            ImageBean imageBean2 = cardActivity.currentImage;
                            int id = imageBean2 != null ? imageBean2.getId() : 0;
                            int roleId = cardActivity.roleId;
                            coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(cardViewModel),
                                    kotlinx.coroutines.Dispatchers.getIO(), 0, new UnlockCardContinuation(
                                            id, roleId, cardViewModel, null), 2);
                        }
                        return unit;
                    }
                }
                Intent intent = new Intent(cardActivity, ShopActivity.class);
                intent.putExtra("isUnlockCard", true);
                // Request code 2048 identifies this request when the shop activity returns its
                // result to the card screen.
                cardActivity.startActivityForResult(intent, 2048);
                return unit;
            default:
                int roleId = cardActivity.roleId;
                String urlKey = AdWatchStore.backgroundUrlKey(roleId);
                ImageBean imageBean3 = cardActivity.currentImage;
                String url;
                if (imageBean3 == null || (url = imageBean3.getUrl()) == null) {
                    // A missing image or URL stores an empty string; the write is not skipped.
                    url = "";
                }
                AdWatchStore.saveString(urlKey, url);
                return unit;
        }
    }
}
