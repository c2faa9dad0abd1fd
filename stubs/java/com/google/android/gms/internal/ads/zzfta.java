// Stand-in for a GMA (play-services-ads) overlay event (closed, obfuscated; the served SDK has no class of this name): its code and token.
package com.google.android.gms.internal.ads;

public class zzfta {
    private final int code;
    private final String token;

    public zzfta(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
