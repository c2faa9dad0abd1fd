// Stand-in for the GMA (play-services-ads) ad request builder state (closed): network extras by adapter and the test devices.
package ads;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class AdRequestParams {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
