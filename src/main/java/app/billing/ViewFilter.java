package app.billing;

import android.view.View;

import viewcheck.ViewCheck;

/**
 * Passes every accept decision to the inherited check.
 */
public final class ViewFilter extends ViewCheck {
    @Override
    public final boolean accept(View view) {
        return check(view);
    }
}
