// Stand-in for the GMA (play-services-ads) settings singleton (closed): holds the flag store.
package ads;

import adsconfig.FlagStore;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final FlagStore flagStore = new FlagStore();
}
