// Stand-in for appcompat's AlertDialog as app.api.request.RewardCallback's AlertDialog.Builder code uses it:
// resolveDialogTheme, and the controller, whose parts go onto this dialog when it is created.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

public class ControlledAlertDialog extends AlertDialog {
    public final AlertDialogController controller = new AlertDialogController();

    public ControlledAlertDialog(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        controller.dialog = this;
        TypedArray a = getContext().obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog,
                androidx.appcompat.R.attr.alertDialogStyle, 0);
        controller.listLayout = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listLayout, 0);
        controller.singleChoiceItemLayout = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        controller.listItemLayout = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listItemLayout, 0);
        a.recycle();
    }

    /** A full theme id is kept; anything else means the theme's alertDialogTheme. */
    public static int resolveDialogTheme(Context context, int theme) {
        if (((theme >>> 24) & 0xff) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        controller.applyTo(this);
        super.onCreate(savedInstanceState);
    }
}
