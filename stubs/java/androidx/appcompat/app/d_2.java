// Stand-in for appcompat's AlertController.AlertParams (package-private), under the name the decompiled
// AlertDialog.Builder code in app.api.request.RewardCallback gives it: what the builder collected.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public class d_2 {
    public final Context a;
    public final LayoutInflater b;
    public Drawable c;
    public CharSequence d;
    public View e;
    public String f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    public DialogInterface.OnKeyListener l;
    public ListAdapter m;
    public DialogInterface.OnClickListener n;
    public boolean o;
    public int p = -1;

    public d_2(Context context) {
        a = context;
        b = LayoutInflater.from(context);
    }
}
