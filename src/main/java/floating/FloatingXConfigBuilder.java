package floating;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.FxGravity;

import java.lang.ref.WeakReference;

import app.callbacks.FloatingControl;

/**
 * The settings of one floating bubble (FloatingX underneath). build() ends the setting; toControl gives the
 * FloatingControl that shows the bubble over an activity's content or inside a fragment's root view.
 */
public class FloatingXConfigBuilder {
    public int layoutId;
    public FxGravity gravity = FxGravity.DEFAULT;
    /** In px; callers give Int or Float values. */
    public Number offsetX = 0;
    public Number offsetY = 0;
    public Number edgeOffset = 0;
    public FxAdsorbDirection adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT;
    /** "activity" or "fragment"; also set as the tag of the bubble's view. */
    public String tag;
    /** The view the bubble is added to. */
    public WeakReference<ViewGroup> containerRef;

    /** The builder is its own config. */
    public FloatingXConfigBuilder build() {
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public FloatingControl toControl(Activity activity) {
        setTag("activity");
        return control(activity.findViewById(android.R.id.content));
    }

    /** Call after onCreateView: the bubble goes into the fragment's root view. */
    public FloatingControl toControl(Fragment fragment) {
        setTag("fragment");
        if (!(fragment.getView() instanceof ViewGroup)) {
            throw new IllegalStateException("your root view is null, init call timing is after onCreateView()!");
        }
        return control((ViewGroup) fragment.getView());
    }

    private FloatingControl control(ViewGroup container) {
        FloatingControl control = new FloatingControl(this);
        control.initialize();
        containerRef = new WeakReference<>(container);
        return control;
    }
}
