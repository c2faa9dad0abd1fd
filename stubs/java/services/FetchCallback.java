// Stand-in for Google Analytics measurement internals (closed): told when a network fetch ended.
package services;

import java.io.IOException;
import java.util.Map;

public interface FetchCallback {
    void onFetched(String key, int status, IOException error, byte[] data, Map headers);
}
