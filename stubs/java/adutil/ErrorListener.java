// Stand-in for a GMA (play-services-ads) request-logging callback (closed): writes a request's params into the JSON log.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface ErrorListener {
    void writeParams(JsonWriter writer) throws IOException;
}
