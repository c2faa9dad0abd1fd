// Stand-in for the GMA (play-services-ads) service registry (closed): its crash reporter logs what it is given.
package ads;

import android.util.Log;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final CrashReporter crashReporter = new CrashReporter();

    public static final class CrashReporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
