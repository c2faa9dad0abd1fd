// Stand-in for a Google Mobile Ads internal interface (guess from its one use in
// app.api.request.RewardCallback): a part of a network-log entry that writes itself as JSON.
package U2;

import android.util.JsonWriter;

import java.io.IOException;

public interface e_2 {
    void d(JsonWriter writer) throws IOException;
}
