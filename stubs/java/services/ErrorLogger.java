// Stand-in for Google Analytics measurement internals (closed): logs an error event.
package services;

import android.os.Bundle;

public interface ErrorLogger {
    void logError(Bundle bundle, String appId, String origin);
}
