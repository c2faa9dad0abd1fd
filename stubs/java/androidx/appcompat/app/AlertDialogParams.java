// Stand-in for appcompat's AlertController.AlertParams (package-private), as app.api.request.RewardCallback's
// AlertDialog.Builder code uses it: what the builder collected.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Holds fields only. Unlike appcompat's AlertController.AlertParams, it has no apply method and
 * builds no dialog views.
 */
public class AlertDialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public String message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener onKeyListener;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
    public int checkedItem = -1;

    public AlertDialogParams(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
}
