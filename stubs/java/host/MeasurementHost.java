// Stand-in for Google Analytics measurement internals (play-services-measurement, closed): something that has a log.
package host;

import measurement.EventLogger;

public interface MeasurementHost {
    EventLogger getLog();
}
