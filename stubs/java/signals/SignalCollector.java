// Stand-in for the GMA (play-services-ads) signal generator (closed): attempt count, initialised flag and the retry.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalCollector {
    public Object eventContext;
    public final AtomicInteger requestCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public void retryInitialization() {
    }
}
