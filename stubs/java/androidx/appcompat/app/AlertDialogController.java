// Stand-in for appcompat's AlertController (package-private), as app.api.request.RewardCallback's
// AlertDialog.Builder code uses it: the parts of a dialog that the builder sets; ControlledAlertDialog puts
// them on the real AlertDialog when it is created.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Unlike appcompat's AlertController, it inflates no layout. applyTo copies the title, message,
 * buttons and list onto a real AlertDialog. Buttons are kept at index -which - 1, so
 * BUTTON_NEUTRAL (-3) goes in slot 2.
 */
public class AlertDialogController {
    public ControlledAlertDialog dialog;
    public CharSequence title;
    public CharSequence message;
    public ListView listView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customTitleView;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public int listLayout;
    public int singleChoiceItemLayout;
    public int listItemLayout;
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    /** which is DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3). */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts[-which - 1] = text;
        buttonListeners[-which - 1] = listener;
    }

    void applyTo(AlertDialog target) {
        if (customTitleView != null) {
            target.setCustomTitle(customTitleView);
        } else {
            target.setTitle(title);
            target.setIcon(icon);
        }
        if (message != null) {
            target.setMessage(message);
        }
        for (int i = 0; i < 3; i++) {
            if (buttonTexts[i] != null) {
                target.setButton(-i - 1, buttonTexts[i], buttonListeners[i]);
            }
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            target.setView(listView);
        }
    }
}
