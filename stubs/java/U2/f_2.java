// Stand-in for a Google Mobile Ads internal JSON helper (guess from its one use in
// app.api.request.RewardCallback): writes a map of headers as an array of name/value objects.
package U2;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class f_2 {
    private f_2() {
    }

    public static void e(JsonWriter writer, Map<?, ?> headers) throws IOException {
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
