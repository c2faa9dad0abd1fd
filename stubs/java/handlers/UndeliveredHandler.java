// Stand-in for DataStore's undelivered-message handler (androidx.datastore internal): logs what was left undelivered.
package handlers;

import android.util.Log;

public final class UndeliveredHandler {
    public static final UndeliveredHandler INSTANCE = new UndeliveredHandler();

    public void onUndeliveredElement(Object element, Throwable cause) {
        Log.w("DataStore", "undelivered: " + element, cause);
    }
}
