// Stand-in for Google Analytics measurement internals (closed): the measurement service, with its log.
package measurement;

import host.MeasurementHost;

public class MeasurementService implements MeasurementHost {
    private final EventLogger log = new EventLogger();

    @Override
    public EventLogger getLog() {
        return log;
    }
}
