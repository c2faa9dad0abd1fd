// Stand-in for the list click listener of appcompat's AlertController.AlertParams, under the name the
// decompiled AlertDialog.Builder code in app.api.request.RewardCallback gives it: tells the builder's
// listener which item was picked and closes the dialog unless the list is single-choice.
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

public class c_2 implements AdapterView.OnItemClickListener {
    private final d_2 params;
    private final g_2 controller;

    public c_2(d_2 params, g_2 controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.n.onClick(controller.dialog, position);
        if (!params.o) {
            controller.dialog.dismiss();
        }
    }
}
