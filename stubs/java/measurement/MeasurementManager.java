// Stand-in for Google Analytics measurement internals (closed): one manager per process, holding the log.
package measurement;

import android.content.Context;

public class MeasurementManager {
    private static MeasurementManager instance;
    public final EventLogger logger = new EventLogger();

    public static synchronized MeasurementManager getInstance(Context context, Object options, Long time) {
        if (instance == null) {
            instance = new MeasurementManager();
        }
        return instance;
    }

    public static void ensureInitialized(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        logger.initialized = true;
    }
}
