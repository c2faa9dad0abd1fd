// Stand-in for GMA (play-services-ads) event logging (closed): writes the event and its pairs to the log.
package adevents;

import android.util.Log;
import android.util.Pair;

public final class AdEventLogger {
    private AdEventLogger() {
    }

    @SafeVarargs
    public static void logSignalEvent(Object context, String action, Pair<String, String>... params) {
        StringBuilder sb = new StringBuilder(action);
        for (Pair<String, String> p : params) {
            sb.append(' ').append(p.first).append('=').append(p.second);
        }
        Log.d("Ads", sb.toString());
    }
}
