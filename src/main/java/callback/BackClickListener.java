/*
 * Finishes the activity it was built with on every click, whatever the clicked view or the kind.
 */
package callback;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button (kind 0): closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
