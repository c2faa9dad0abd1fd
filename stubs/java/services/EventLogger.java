// Stand-in for Google Analytics measurement internals (closed): the event logger, writing to android.util.Log.
package services;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timeMillis) {
        Log.v("FA", origin + " " + name + " " + params + " @" + timeMillis);
    }
}
