/*
 * Each instance acts directly on CardActivity's fields (cardList, currentPosition, bannerAdapter,
 * intimacy, binding). Kind 0 also reads unlockedImageId and unlockedUrl from the view model, so
 * those must be set before the true result is observed.
 */
package callback;

import android.widget.TextView;

import com.solranor.aichat.events.BuyUnlockCardEvent;
import com.solranor.aichat.model.ImageBean;
import com.solranor.aichat.view.CardActivity;
import com.solranor.aichat.view.dialog.CardUnlockSuccessDialog;
import com.solranor.aichat.viewmodel.CardViewModel;

import app.billing.CardUnlockTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

/**
 * The card screen's observers. Kind 0 takes the unlock result: the unlocked card gets its URL, the screen
 * redraws it, the detail screen is told (BuyUnlockCardEvent) and the success dialog offers it as the chat
 * background. Kind 1 shows a new intimacy score in the title.
 */
public final class ShowCallback extends Lambda implements Function1 {
    public final CardActivity activity;
    public final int kind;

    public ShowCallback(CardActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                CardViewModel viewModel = activity.viewModel;
                // Anything other than Boolean.TRUE (false, null or another type) returns here
                // without changes, and so does a missing view model.
                if (!Boolean.TRUE.equals(value) || viewModel == null) {
                    return Unit.INSTANCE;
                }
                int imageId = viewModel.unlockedImageId;
                String url = viewModel.unlockedUrl;
                // The loop does not stop at the first match, so every card with that id is
                // updated, and the banner is refreshed once for each match.
                for (int i = 0; i < activity.cardList.size(); i++) {
                    ImageBean card = activity.cardList.get(i);
                    if (card.getId() == imageId) {
                        card.setUnlock(true);
                        card.setUrl(url);
                        if (activity.bannerAdapter != null) {
                            activity.bannerAdapter.notifyDataSetChanged();
                        }
                        // Only the card on screen has its image loaded again and its lock state
                        // redrawn; the other cards rely on the banner refresh above.
                        if (i == activity.currentPosition) {
                            activity.loadImage(i);
                            activity.updateUnlockState(i);
                        }
                    }
                }
                // Posted, and the dialog shown, even when no card in the list had the id.
                EventBus.getDefault().post(new BuyUnlockCardEvent(true, imageId, url));
                new CardUnlockSuccessDialog(activity, true, url, new CardUnlockTask(activity, 1)).show();
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 lands here. A null value or a missing binding leaves
                // both the field and the title unchanged. The value must be a Number: 42 becomes
                // intimacy 42 and title text "42".
                TextView titleView = activity.binding != null ? activity.binding.titleView : null;
                if (titleView != null && value != null) {
                    activity.intimacy = ((Number) value).intValue();
                    titleView.setText(String.valueOf(activity.intimacy));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
