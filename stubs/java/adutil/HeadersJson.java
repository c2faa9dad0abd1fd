// Stand-in for a Google Mobile Ads internal JSON helper, as its one use in app.api.request.RewardCallback shows
// it: writes a map of headers as an array of name/value objects.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class HeadersJson {
    private HeadersJson() {
    }

    public static void write(JsonWriter writer, Map<?, ?> headers) throws IOException {
        if (headers == null) {
            return;
        }
        writer.name("headers").beginArray();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            writer.beginObject().name("name").value(String.valueOf(header.getKey()))
                    .name("value").value(String.valueOf(header.getValue())).endObject();
        }
        writer.endArray();
    }
}
