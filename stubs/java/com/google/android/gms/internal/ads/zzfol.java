// Stand-in for a GMA (play-services-ads) latency listener (closed, obfuscated; the served SDK has no class of this name).
package com.google.android.gms.internal.ads;

public interface zzfol {
    void zza(int event, long startTime);

    void zzb(int event, long startTime, String detail);
}
