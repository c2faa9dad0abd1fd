// Stand-in for the GMA (play-services-ads) background executors, closed and obfuscated (see zzbcc).
package adsconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzbzw {
    public static final Executor zzf = Executors.newSingleThreadExecutor();

    private zzbzw() {
    }
}
