// Stand-in for a GMA (play-services-ads) future callback (closed, obfuscated; the served SDK has no class of this name).
package com.google.android.gms.internal.ads;

public interface zzgcd {
    void zza(Throwable error);

    void zzb(Object value);
}
