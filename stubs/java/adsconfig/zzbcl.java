// Stand-in for the GMA (play-services-ads) flag list, closed and obfuscated (see zzbcc): the flags the merged code reads, at their defaults.
package adsconfig;

public final class zzbcl {
    public static final zzbcc zzjB = new zzbcc("gads:signals:webview_init:retry:enabled", Boolean.FALSE);
    public static final zzbcc zzjC = new zzbcc("gads:signals:webview_init:retry:count", 3);
    public static final zzbcc zzlq = new zzbcc("gads:lmd_overlay:token_disabled", Boolean.FALSE);

    private zzbcl() {
    }
}
