/*
 * Shows a role's image cards in a banner with a large preview of one card. For a locked card it
 * offers an unlock dialog; for an unlocked card it can store the card's URL as that role's
 * background or open a download dialog. initView reads the intent extras card_list, show_index,
 * intimacy and roleId into fields, and initData then renders the start card and builds and
 * attaches the banner. The click handlers work on the card at currentPosition and first check that
 * the index is inside the list. onActivityResult handles request 2048 by launching the unlock for
 * currentImage on the view model. initObserver subscribes to three view model LiveData streams,
 * and the message stream also closes the loading dialog.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import adapter.CardBannerAdapter;

import app.billing.CoverDownloadTask;
import app.billing.CardUnlockTask;
import app.billing.ObserverWrapper;
import callback.ShowCallback;
import app.billing.ToastLambda;

import appcontext.AppContextHolder;

import app.databinding.ActivityDetailCardBinding;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import library.version.ProxyHolder;

import app.api.request.UnlockCardContinuation;

import transform.ImageTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.ImageBean;
import com.solranor.aichat.view.dialog.CardDownloadDialog;
import com.solranor.aichat.view.dialog.UnlockCardDialog;
import com.solranor.aichat.viewmodel.CardViewModel;
import com.youth.banner.Banner;

import java.util.ArrayList;

import app.datastore.AdWatchStore;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CardActivity extends BaseActivity<CardViewModel, ActivityDetailCardBinding> implements View.OnClickListener {

    /**
     * Replaced in initView, with an empty list when the extra is missing, so the field is never
     * null.
     */
    public ArrayList<ImageBean> cardList = new ArrayList<>();
    /**
     * startIndex comes from show_index and stays fixed. currentPosition starts at the same value
     * and is the index the click handlers read.
     */
    public int startIndex;
    public int currentPosition;
    /**
     * Used only as the number shown in titleView.
     */
    public int intimacy;
    public int roleId;
    public CardBannerAdapter bannerAdapter;
    /**
     * Set when the action button is tapped, so both the unlock dialog and onActivityResult refer
     * to the same card. While it is still null, onActivityResult sends id 0.
     */
    public ImageBean currentImage;
    public static final int INITIAL_INDEX = 0;
    /** Read by the card tasks before they touch the screen; its value is not used. */
    public static final int initMarker = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detail_card;
    }

    @Override
    public final void initView() {
        Intent sourceIntent;
        // From API 33 the typed getParcelableArrayListExtra(name, Class) overload is used, and
        // older devices use the untyped one. Both fall back to an empty list.
        if (Build.VERSION.SDK_INT >= 33) {
            sourceIntent = getIntent();
            ArrayList<ImageBean> list = sourceIntent != null ? sourceIntent.getParcelableArrayListExtra("card_list", ImageBean.class) : null;
            this.cardList = list != null ? list : new ArrayList<>();
        } else {
            sourceIntent = getIntent();
            ArrayList<ImageBean> list = sourceIntent != null ? sourceIntent.getParcelableArrayListExtra("card_list") : null;
            this.cardList = list != null ? list : new ArrayList<>();
        }
        Intent originIntent = getIntent();
        // A missing show_index gives 0, the first card.
        int startPos = originIntent != null ? originIntent.getIntExtra("show_index", 0) : 0;
        this.startIndex = startPos;
        this.currentPosition = startPos;
        Intent intimacyIntent = getIntent();
        this.intimacy = intimacyIntent != null ? intimacyIntent.getIntExtra("intimacy", 0) : 0;
        Intent roleIntent = getIntent();
        // roleId defaults to 0. It keys the stored background URL and is passed to the unlock
        // request.
        this.roleId = roleIntent != null ? roleIntent.getIntExtra("roleId", 0) : 0;
        ActivityDetailCardBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View topIconView = (View) currentBinding.topIconView;
            if (topIconView != null) {
                topIconView.setOnClickListener(this);
            }
        }
        ActivityDetailCardBinding currentBinding2 = this.binding;
        if (currentBinding2 != null) {
            View sideIconView = (View) currentBinding2.sideIconView;
            if (sideIconView != null) {
                sideIconView.setOnClickListener(this);
            }
        }
        ActivityDetailCardBinding currentBinding3 = this.binding;
        if (currentBinding3 != null) {
            View actionButton = (View) currentBinding3.actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(this);
            }
        }
        ActivityDetailCardBinding currentBinding4 = this.binding;
        if (currentBinding4 != null) {
            Banner banner = (Banner) currentBinding4.banner;
            if (banner != null) {
                banner.addOnPageChangeListener(new ProxyHolder(this, 5));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2048 with RESULT_OK starts an unlock. Any other result is ignored.
        if (requestCode == 2048 && resultCode == RESULT_OK) {
            CardViewModel cardViewModel = this.viewModel;
            if (cardViewModel != null) {
                ImageBean targetImage = this.currentImage;
                int imageId = targetImage != null ? targetImage.getId() : 0;
                // The unlock runs on the IO dispatcher within the view model's scope and gets the
                // card id, roleId and the view model. The 0 and 2 are passed to the launcher
                // unchanged.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(cardViewModel), Dispatchers.getIO(), 0, new UnlockCardContinuation(imageId, this.roleId, cardViewModel, null), 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // When there is no binding, every view reference here is null and no branch matches the
        // clicked view.
        View backIcon = this.binding != null ? (View) ((ActivityDetailCardBinding) this.binding).topIconView : null;
        if (Intrinsics.areEqual(v, (Object) backIcon)) {
            finish();
            return;
        }
        View actionButton = this.binding != null ? (View) ((ActivityDetailCardBinding) this.binding).actionButton : null;
        if (Intrinsics.areEqual(v, (Object) actionButton)) {
            // An empty list or an index past the end returns silently: with three cards and
            // currentPosition 3, nothing happens.
            if (this.currentPosition >= this.cardList.size()) return;
            this.currentImage = this.cardList.get(this.currentPosition);
            ImageBean targetImage = this.currentImage;
            boolean isUnlocked = targetImage != null && targetImage.getUnlock();
            if (isUnlocked) {
                // The background is stored per role, and a card with a null URL stores "".
                String key = AdWatchStore.backgroundUrlKey(this.roleId);
                ImageBean unlockedImage = this.currentImage;
                String url;
                if (unlockedImage == null || (url = unlockedImage.getUrl()) == null) {
                    url = "";
                }
                AdWatchStore.saveString(key, url);
                String message = getString(R.string.background_set);
                App app = AppContextHolder.getApp();
                // Cancel the toast still showing before the new one
                Toast previousToast = com.solranor.aichat.ToastSlot.current;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(app);
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                // The slot keeps the toast being shown so the next call can cancel it.
                com.solranor.aichat.ToastSlot.current = toast;
                Intrinsics.checkNotNull(toast);
                toast.setText(message);
                Toast currentToast = com.solranor.aichat.ToastSlot.current;
                Intrinsics.checkNotNull(currentToast);
                currentToast.show();
            } else {
                // Both dialogs get this same option set: they close on back or on an outside
                // touch, use a dim shadow with no blur, have no anchor view, and close themselves
                // automatically.
                PopupInfo options = new PopupInfo();
                Boolean trueValue = Boolean.TRUE;
                options.isDismissOnBackPressed = trueValue;
                options.isDismissOnTouchOutside = trueValue;
                options.hasShadowBg = trueValue;
                options.atView = null;
                options.xPopupCallback = null;
                options.touchPoint = null;
                options.hasBlurBg = false;
                options.autoDismiss = true;
                ImageBean targetImage2 = this.currentImage;
                CardUnlockTask unlockTask = new CardUnlockTask(this, 0);
                // The dialog gets the card picked above and a task created with this activity.
                UnlockCardDialog unlockDialog = new UnlockCardDialog(this, targetImage2, unlockTask);
                unlockDialog.popupInfo = options;
                unlockDialog.show();
            }
            return;
        }
        View sideIconView = this.binding != null ? (View) ((ActivityDetailCardBinding) this.binding).sideIconView : null;
        if (Intrinsics.areEqual(v, (Object) sideIconView)) {
            // This is the same bounds check as the action button, so a stale index does nothing.
            if (this.currentPosition >= this.cardList.size()) return;
            // The URL and id are read at tap time, so later page changes do not alter what the
            // download task gets.
            String currentUrl = this.cardList.get(this.currentPosition).getUrl();
            int currentId = this.cardList.get(this.currentPosition).getId();
            PopupInfo options = new PopupInfo();
            Boolean trueValue = Boolean.TRUE;
            options.isDismissOnBackPressed = trueValue;
            options.isDismissOnTouchOutside = trueValue;
            options.hasShadowBg = trueValue;
            options.atView = null;
            options.xPopupCallback = null;
            options.touchPoint = null;
            options.hasBlurBg = false;
            options.autoDismiss = true;
            CoverDownloadTask downloadTask = new CoverDownloadTask(this, currentUrl, currentId);
            CardDownloadDialog downloadDialog = new CardDownloadDialog(this);
            // The callback and popupInfo are set before show so the dialog has them when it opens.
            downloadDialog.callback = downloadTask;
            downloadDialog.popupInfo = options;
            downloadDialog.show();
        }
    }

    @Override
    public final void initObserver() {
        CardViewModel cardViewModel = this.viewModel;
        if (cardViewModel != null) {
            LiveData unlockState = cardViewModel.unlockState;
            if (unlockState != null) {
                ShowCallback onUnlock = new ShowCallback(this, 0);
                // The unlock and intimacy streams each get their own ShowCallback, built with 0
                // and 1.
                unlockState.observe(this, new ObserverWrapper(0, onUnlock));
            }
        }
        CardViewModel intimacyModel = this.viewModel;
        if (intimacyModel != null) {
            LiveData intimacyState = intimacyModel.intimacyState;
            if (intimacyState != null) {
                ShowCallback onIntimacy = new ShowCallback(this, 1);
                intimacyState.observe(this, new ObserverWrapper(0, onIntimacy));
            }
        }
        CardViewModel downloadModel = this.viewModel;
        if (downloadModel != null) {
            LiveData downloadState = downloadModel.message;
            if (downloadState != null) {
                ToastLambda toastCallback = ToastLambda.INSTANCE;
                // Messages go to the shared ToastLambda instance.
                downloadState.observe(this, new ObserverWrapper(0, toastCallback));
                // The download's loading dialog (CoverDownloadTask) ends with its message.
                downloadState.observe(this, message -> hideLoading());
            }
        }
    }

    @Override
    public final void initData() {
        TextView intimacyTextView = null;
        if (this.binding != null) {
            intimacyTextView = (TextView) ((ActivityDetailCardBinding) this.binding).titleView;
        }
        if (intimacyTextView != null) {
            int intimacyScore = this.intimacy;
            // The intimacy is shown as a plain decimal, for example 42 becomes "42".
            String formattedIntimacy = String.valueOf(intimacyScore);
            intimacyTextView.setText(formattedIntimacy);
        }
        // The start card's preview and button state are drawn from startIndex before the banner
        // exists.
        loadImage(this.startIndex);
        updateUnlockState(this.startIndex);
        this.bannerAdapter = new CardBannerAdapter(this.cardList);
        if (this.binding != null) {
            Banner banner = ((ActivityDetailCardBinding) this.binding).banner;
            if (banner != null) {
                // The banner's start position is the list index plus one, so show_index 2 gives
                // start position 3.
                int offsetValue = this.startIndex + 1;
                banner.setStartPosition(offsetValue);
            }
        }
        if (this.binding != null) {
            Banner banner = ((ActivityDetailCardBinding) this.binding).banner;
            if (banner != null) {
                int pageMargin = 12;
                int itemWidth = 13;
                // The gallery effect receives 13 then 12, in that order.
                banner.setBannerGalleryEffect(itemWidth, pageMargin);
            }
        }
        if (this.binding != null) {
            Banner banner = ((ActivityDetailCardBinding) this.binding).banner;
            if (banner != null) {
                CardBannerAdapter adapter = this.bannerAdapter;
                banner.setAdapter(adapter);
            }
        }
    }

    /**
     * With an empty list, or an index past its end, the check fails and nothing loads.
     */
    public final void loadImage(int currentIndex) {
        if (currentIndex < this.cardList.size()) {
            String imageUrl = this.cardList.get(currentIndex).getUrl();
            AppCompatImageView iconView = this.binding != null ? ((ActivityDetailCardBinding) this.binding).bottomIconView : null;
            // Glide.with takes the image view's context, which ties the request to that context's
            // lifecycle. The image is then run through ImageTransform before it lands in
            // bottomIconView.
            RequestBuilder request = Glide.with(iconView.getContext()).load(imageUrl);
            ImageTransform transform = new ImageTransform();
            request.apply(new RequestOptions().transform(transform)).into(iconView);
        }
    }

    /**
     * For an unlocked card, the button reads use_as_background and the side icon is visible. For a
     * locked card, the button reads unlock and the side icon is gone. An index outside the list
     * leaves both views unchanged.
     */
    public final void updateUnlockState(int currentIndex) {
        if (currentIndex < this.cardList.size()) {
            // The unlock flag comes from the list entry at currentIndex, so the button state
            // follows whichever card that index points to.
            boolean isUnlocked = this.cardList.get(currentIndex).getUnlock();
            if (isUnlocked) {
                TextView actionText = this.binding != null ? ((ActivityDetailCardBinding) this.binding).actionButton : null;
                if (actionText != null) {
                    int usingTextId = R.string.use_as_background;
                    actionText.setText(usingTextId);
                }
                View shareIcon = this.binding != null ? ((ActivityDetailCardBinding) this.binding).sideIconView : null;
                if (shareIcon != null) {
                    int visibility = View.VISIBLE;
                    shareIcon.setVisibility(visibility);
                }
            } else {
                TextView actionText = this.binding != null ? ((ActivityDetailCardBinding) this.binding).actionButton : null;
                if (actionText != null) {
                    int unlockTextId = R.string.unlock;
                    actionText.setText(unlockTextId);
                }
                View shareIcon = this.binding != null ? ((ActivityDetailCardBinding) this.binding).sideIconView : null;
                if (shareIcon != null) {
                    // A gone view takes no clicks, so the side icon's download
                    // action can't be reached for a locked card.
                    int gone = View.GONE;
                    shareIcon.setVisibility(gone);
                }
            }
        }
    }

}
