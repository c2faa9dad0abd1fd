// Stand-in for appcompat's AlertController (package-private), under the name the decompiled
// AlertDialog.Builder code in app.api.request.RewardCallback gives it: the parts of a dialog that the
// builder sets; h_2 puts them on the real AlertDialog when it is created.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class g_2 {
    public h_2 dialog;
    public CharSequence d;
    public CharSequence e;
    public ListView f;
    public Drawable q;
    public ImageView r;
    public TextView s;
    public TextView t;
    public View u;
    public ListAdapter v;
    public int w = -1;
    public int y;
    public int z;
    public int A;
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    /** setButton: which is DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3). */
    public void c(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts[-which - 1] = text;
        buttonListeners[-which - 1] = listener;
    }

    void applyTo(AlertDialog target) {
        if (u != null) {
            target.setCustomTitle(u);
        } else {
            target.setTitle(d);
            target.setIcon(q);
        }
        if (e != null) {
            target.setMessage(e);
        }
        for (int i = 0; i < 3; i++) {
            if (buttonTexts[i] != null) {
                target.setButton(-i - 1, buttonTexts[i], buttonListeners[i]);
            }
        }
        if (f != null) {
            f.setAdapter(v);
            if (w > -1) {
                f.setItemChecked(w, true);
                f.setSelection(w);
            }
            target.setView(f);
        }
    }
}
