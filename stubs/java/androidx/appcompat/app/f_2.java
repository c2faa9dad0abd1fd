// Stand-in for appcompat's AlertController.CheckedItemAdapter (package-private), under the name the
// decompiled AlertDialog.Builder code in app.api.request.RewardCallback gives it.
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;

public class f_2 extends ArrayAdapter<CharSequence> {
    public f_2(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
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
