// Stand-in for the GMA (play-services-ads) SDK log (closed): android.util.Log under the "Ads" tag.
package adutil;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void flush() {
    }
}
