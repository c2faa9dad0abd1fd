// Stand-in for FloatingX's FxScopeHelper (io.github.petterpx:floatingx, not served here): the settings of a floating
// view (layout, start corner, offsets, edge gap, snapping side) and toControl(container), which makes its control.
package com.petterp.floatingx.assist.helper;

import android.view.View;
import android.view.ViewGroup;

import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.listener.control.IFxScopeControl;
import com.petterp.floatingx.view.FxManagerView;

import java.lang.ref.WeakReference;

public class FxScopeHelper {
    public int layoutId;
    public FxGravity gravity = FxGravity.DEFAULT;
    /** Added to the start corner's position, in px. */
    public float offsetX, offsetY;
    /** The gap kept to the container's edges, in px. */
    public float edgeOffset;
    public FxAdsorbDirection adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT;

    public static Builder builder() {
        return new Builder();
    }

    /** A control that puts the floating view into container (held weakly). */
    public IFxScopeControl toControl(ViewGroup container) {
        return new ScopeControl(this, container);
    }

    public static class Builder {
        private final FxScopeHelper helper = new FxScopeHelper();

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setOffsetXY(float offsetX, float offsetY) {
            helper.offsetX = offsetX;
            helper.offsetY = offsetY;
            return this;
        }

        public Builder setEdgeOffset(float edgeOffset) {
            helper.edgeOffset = edgeOffset;
            return this;
        }

        public Builder setEdgeAdsorbDirection(FxAdsorbDirection direction) {
            helper.adsorbDirection = direction;
            return this;
        }

        public FxScopeHelper build() {
            return helper;
        }
    }

    private static final class ScopeControl implements IFxScopeControl {
        private final FxScopeHelper helper;
        private final WeakReference<ViewGroup> container;
        private FxManagerView view;
        private View.OnClickListener clickListener;

        ScopeControl(FxScopeHelper helper, ViewGroup container) {
            this.helper = helper;
            this.container = new WeakReference<>(container);
        }

        @Override
        public void show() {
            ViewGroup parent = container.get();
            if (parent == null) {
                return;
            }
            if (view == null) {
                view = new FxManagerView(parent.getContext(), helper);
                view.clickListener = clickListener;
            }
            if (view.getParent() == null) {
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void cancel() {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }

        @Override
        public View getView() {
            return view == null ? null : view.getChildAt(0);
        }

        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            if (view != null) {
                view.clickListener = clickListener;
            }
        }
    }
}
