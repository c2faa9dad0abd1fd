// Stand-in for appcompat's AlertDialog as the decompiled AlertDialog.Builder code in
// app.api.request.RewardCallback uses it: `g` resolveDialogTheme, `B` the controller (g_2), whose parts
// go onto this dialog when it is created.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

public class h_2 extends AlertDialog {
    public final g_2 B = new g_2();

    public h_2(Context context, int theme) {
        super(context, g(context, theme));
        B.dialog = this;
        TypedArray a = getContext().obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog,
                androidx.appcompat.R.attr.alertDialogStyle, 0);
        B.y = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listLayout, 0);
        B.z = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        B.A = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listItemLayout, 0);
        a.recycle();
    }

    /** A full theme id is kept; anything else means the theme's alertDialogTheme. */
    public static int g(Context context, int theme) {
        if (((theme >>> 24) & 0xff) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        B.applyTo(this);
        super.onCreate(savedInstanceState);
    }
}
