// Stand-in for Google Analytics measurement internals (closed): takes an event to log.
package measurement;

import android.os.Bundle;

public interface ConsentCallback {
    void logEvent(Bundle extras, String origin, String name);
}
