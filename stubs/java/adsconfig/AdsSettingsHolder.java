// Stand-in for the GMA (play-services-ads) settings singleton (closed): holds the flag store.
package adsconfig;

public final class AdsSettingsHolder {
    public static final AdsSettingsHolder instance = new AdsSettingsHolder();
    public final FlagStore flagStore = new FlagStore();
}
