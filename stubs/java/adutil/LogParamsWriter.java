// Stand-in for a Google Mobile Ads internal interface, as its one use in app.api.request.RewardCallback shows
// it: a part of a network-log entry that writes its params as JSON.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface LogParamsWriter {
    void writeParams(JsonWriter writer) throws IOException;
}
