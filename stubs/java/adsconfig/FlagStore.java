// Stand-in for the GMA (play-services-ads) flag store (closed): every flag reads its default.
package adsconfig;

public class FlagStore {
    public Object zza(zzbcc flag) {
        return flag.defaultValue;
    }
}
