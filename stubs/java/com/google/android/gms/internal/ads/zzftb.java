// Stand-in for a GMA (play-services-ads) overlay event listener (closed, obfuscated; the served SDK has no class of this name).
package com.google.android.gms.internal.ads;

public interface zzftb {
    void zza(zzfta event);
}
