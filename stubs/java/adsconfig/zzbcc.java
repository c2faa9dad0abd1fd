// Stand-in for a GMA (play-services-ads) flag key, closed and obfuscated; the served SDK has an unrelated class of this name in com.google.android.gms.internal.ads, so the stand-in lives here.
package adsconfig;

public final class zzbcc {
    public final String name;
    public final Object defaultValue;

    public zzbcc(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
