// Stand-in for Google Analytics measurement internals (closed): a queued event log, written to the log when it runs.
package eventtasks;

import android.os.Bundle;
import android.util.Log;

public class LogEventTask implements Runnable {
    public final Object owner;
    public final String origin;
    public final String name;
    public final Bundle extras;

    public LogEventTask(Object owner, String origin, String name, Bundle extras) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public void run() {
        Log.v("FA", origin + " " + name + " " + extras);
    }
}
