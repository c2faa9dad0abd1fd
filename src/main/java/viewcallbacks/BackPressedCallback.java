package viewcallbacks;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.solranor.aichat.view.RoleSearchActivity;

/**
 * Kind 1: back on the role search, as its back button: while results show it clears the query,
 * otherwise it closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final RoleSearchActivity activity;
    public final int kind;

    public BackPressedCallback(RoleSearchActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        View backView = activity.binding != null ? activity.binding.backView : null;
        if (backView != null) {
            activity.onClick(backView);
        } else {
            activity.finish();
        }
    }
}
