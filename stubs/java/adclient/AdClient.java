// Stand-in for a GMA (play-services-ads) client (closed): reports latencies to the log.
package adclient;

import android.util.Log;

public class AdClient {
    public final LatencyReporter latencyReporter = new LatencyReporter();

    public static class LatencyReporter {
        public void zzd(int event, long millis) {
            Log.v("Ads", "latency " + event + " " + millis);
        }

        public void zze(int event, long millis, String detail) {
            Log.v("Ads", "latency " + event + " " + millis + " " + detail);
        }
    }
}
