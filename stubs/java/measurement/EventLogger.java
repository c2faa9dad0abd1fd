// Stand-in for Google Analytics measurement internals (closed): the measurement log with its levels.
package measurement;

import android.util.Log;

/**
 * Gives each named log level its own sink with a fixed android.util.Log priority.
 */
public class EventLogger {
    public final LogSink info = new LogSink(Log.INFO);
    public final LogSink error = new LogSink(Log.ERROR);
    public final LogSink errorMonitored = new LogSink(Log.ERROR);
    public final LogSink errorRemote = new LogSink(Log.ERROR);
    public final LogSink warning = new LogSink(Log.WARN);
    public final LogSink warningMonitored = new LogSink(Log.WARN);
    public final LogSink warningRemote = new LogSink(Log.WARN);
    public final LogSink debug = new LogSink(Log.DEBUG);
    public final LogSink verbose = new LogSink(Log.VERBOSE);
    public boolean initialized;
}
