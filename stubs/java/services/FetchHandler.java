// Stand-in for Google Analytics measurement internals (closed): handles a fetch's outcome.
package services;

import java.io.IOException;
import java.util.Map;

public interface FetchHandler {
    void handleFetch(String key, int status, IOException error, byte[] data, Map headers);
}
