package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.petterp.floatingx.assist.helper.FxScopeHelper;
import com.petterp.floatingx.listener.control.IFxScopeControl;

import floating.FloatingXConfigBuilder;
import kotlin.jvm.functions.Function0;

/**
 * The app's handle on one floating bubble: FloatingX's control underneath, put into the container its config names
 * at the first show(). A tap on the bubble runs the click listener.
 */
public class FloatingControl {
    private final FloatingXConfigBuilder config;
    private FxScopeHelper helper;
    private IFxScopeControl control;
    private Function0<?> clickListener;

    public FloatingControl(FloatingXConfigBuilder config) {
        this.config = config;
    }

    public FloatingXConfigBuilder getConfig() {
        return config;
    }

    /** Turns the config into FloatingX settings; the container is read later, at the first show(). */
    public void initialize() {
        helper = FxScopeHelper.builder()
                .setLayout(config.layoutId)
                .setGravity(config.gravity)
                .setOffsetXY(config.offsetX.floatValue(), config.offsetY.floatValue())
                .setEdgeOffset(config.edgeOffset.floatValue())
                .setEdgeAdsorbDirection(config.adsorbDirection)
                .build();
    }

    public void show() {
        if (control == null) {
            ViewGroup container = config.containerRef == null ? null : config.containerRef.get();
            if (container == null) {
                return;
            }
            control = helper.toControl(container);
            control.setClickListener(v -> {
                if (clickListener != null) {
                    clickListener.invoke();
                }
            });
        }
        control.show();
        control.getView().setTag(config.tag);
    }

    public void hide() {
        if (control != null) {
            control.hide();
        }
    }

    /** Removes the bubble; a later show() builds it again. */
    public void dismiss() {
        if (control != null) {
            control.cancel();
            control = null;
        }
    }

    public void setClickListener(Function0<?> listener) {
        clickListener = listener;
    }

    /** The bubble's layout, or null before the first show(). */
    public View getView() {
        return control == null ? null : control.getView();
    }
}
