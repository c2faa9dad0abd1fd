// Stand-in for FloatingX's IFxScopeControl (io.github.petterpx:floatingx, not served here): the handle on one floating
// view installed in an activity or fragment.
package com.petterp.floatingx.listener.control;

import android.view.View;

public interface IFxScopeControl {
    /** Adds the floating view to its container (the first time) and makes it visible. */
    void show();

    void hide();

    /** Removes the floating view for good. */
    void cancel();

    /** The floating view's own layout, or null before the first show(). */
    View getView();

    void setClickListener(View.OnClickListener clickListener);
}
