// Stand-in for the list click listener of appcompat's AlertController.AlertParams (package-private), as
// app.api.request.RewardCallback's AlertDialog.Builder code uses it: tells the builder's listener which item
// was picked and closes the dialog unless the list is single-choice.
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

public class AlertListClickListener implements AdapterView.OnItemClickListener {
    private final AlertDialogParams params;
    private final AlertDialogController controller;

    public AlertListClickListener(AlertDialogParams params, AlertDialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
