// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served here): a layer over the whole activity
// window, added to its decor view by show(); it holds the content inflated from getImplLayoutId(), shows a shadow (or a
// blurred copy of the screen) behind it, and is dismissed by back or a tap outside as popupInfo says.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    static final int DURATION = 300;
    static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    private float downX, downY;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Once, after the content is inflated: the popup finds its views and binds them. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The subclass's container (child 0): it holds the content, animates, and bounds "outside". */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), (ViewGroup) getPopupContentView(), true);
        }
    }

    /** The content's animation when popupInfo names none. */
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public BasePopupView show() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing() || showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The backdrop is taken before this layer covers the screen.
        Drawable backdrop = popupInfo.hasBlurBg ? blurredCopy(decor) : null;
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            ColorDrawable shadow = new ColorDrawable(SHADOW_COLOR);
            backdrop = backdrop == null ? shadow : new LayerDrawable(new Drawable[]{backdrop, shadow});
        }
        setBackground(backdrop);
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setSystemUiVisibility(Boolean.FALSE.equals(popupInfo.hasNavigationBar)
                ? SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        if (callback() != null) callback().beforeShow(this);
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            // Tied to the activity's start, as the library's popup takes back before its screen: the callback joins the
            // dispatcher after those the screen added while it was created, and again last after each restart.
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback((ComponentActivity) activity, backCallback);
        }
        int duration = animateContent(true);
        handler.postDelayed(() -> {
            if (showing) {
                onShow();
                if (callback() != null) callback().onShow(this);
            }
        }, duration);
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (callback() != null) callback().beforeDismiss(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        int duration = animateContent(false);
        handler.postDelayed(() -> {
            if (showing) {
                return;
            }
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (popupInfo.isDestroyOnDismiss) {
                // The next show() builds the content anew.
                ((ViewGroup) getPopupContentView()).removeAllViews();
                created = false;
            }
            onDismiss();
            if (callback() != null) callback().onDismiss(this);
        }, duration);
    }

    private void onBackPressed() {
        if (callback() != null && callback().onBackPressed(this)) {
            return;
        }
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect content = new Rect();
        getPopupContentView().getHitRect(content);
        if (popupInfo == null || content.contains((int) event.getX(), (int) event.getY())) {
            return true;
        }
        if (popupInfo.isTouchThrough) {
            passThrough(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (callback() != null) callback().onClickOutside(this);
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    /** Hands an outside touch to the activity's content under this layer. */
    private void passThrough(MotionEvent event) {
        View below = activity().findViewById(android.R.id.content);
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        below.getLocationInWindow(theirs);
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(mine[0] - theirs[0], mine[1] - theirs[1]);
        below.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /** Starts the content's show or dismiss animation; returns its length in ms. */
    private int animateContent(boolean in) {
        View content = getPopupContentView();
        PopupAnimator custom = popupInfo.customAnimator;
        if (custom != null) {
            custom.targetView = content;
            if (!custom.hasInit) {
                custom.initAnimator();
                custom.hasInit = true;
            }
            if (in) {
                custom.animateShow();
            } else {
                custom.animateDismiss();
            }
            return custom.getDuration();
        }
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            if (in) {
                content.setScaleX(0.85f);
                content.setScaleY(0.85f);
                content.setAlpha(0f);
            }
            content.animate().scaleX(in ? 1f : 0.85f).scaleY(in ? 1f : 0.85f).alpha(in ? 1f : 0f).setDuration(DURATION).start();
        } else if (animation == PopupAnimation.TranslateFromBottom) {
            float below = getResources().getDisplayMetrics().heightPixels;
            if (in) {
                content.setTranslationY(below);
            }
            content.animate().translationY(in ? 0f : below).setDuration(DURATION).start();
        } else {
            return 0;
        }
        return DURATION;
    }

    /** The screen drawn at an eighth of its size; stretched back as a background it is a blur of what lies behind. */
    private Drawable blurredCopy(View decor) {
        int width = decor.getWidth() / 8;
        int height = decor.getHeight() / 8;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / 8f, 1 / 8f);
        decor.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
