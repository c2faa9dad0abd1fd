// Stand-in for appcompat's AlertController.CheckedItemAdapter (package-private), as
// app.api.request.RewardCallback's AlertDialog.Builder code uses it.
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;

public class AlertListItemAdapter extends ArrayAdapter<CharSequence> {
    public AlertListItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        // Null items give an empty list here, unlike appcompat, whose ArrayAdapter throws
        // NullPointerException.
        super(context, resource, textViewResourceId, objects != null ? objects : new CharSequence[0]);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
