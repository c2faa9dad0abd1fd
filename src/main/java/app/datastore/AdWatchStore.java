package app.datastore;

import com.solranor.aichat.base.App;

public final class AdWatchStore {
    static final C6.c_2[] $$delegatedProperties = {new x6.n_2(AdWatchStore.class, "dataStore", "getDataStore(Lcom/solranor/aichat/base/App;)Landroidx/datastore/core/DataStore;")};
    public static final AdWatchStore INSTANCE = new AdWatchStore();
    public static final c0.h_2 dataStoreDelegate = x3.a_2.p("AiChat").a(R1.i.p(), $$delegatedProperties[0]);

    public static int loadIntValue(String key) {
        // The stored value must be numeric; it is narrowed with intValue.
        return ((Number) G6.x_2.p(new AdWatchCounterReader(key, null))).intValue();
    }

    public static void saveIntValue(int value, String key) {
        G6.x_2.l(G6.x_2.b(G6.F_2.b), null, 0, new AdWatchCounterWriter(key, value, null), 3);
    }

    public static String backgroundUrlKey(int roleId) {
        // Scoped per user and role; for example, user id 7 and role 3 give
        // "7_data_store_key_role_3_background_url".
        return App.user.getId() + "_data_store_key_role_" + roleId + "_background_url";
    }

    public static void countAdWatch(String adType) {
        // Other ad types are ignored, and a null adType throws NullPointerException.
        if (adType.equals("sign_ad")) {
            int loadIntValue = loadIntValue("data_store_key_today_watch_sign_ad");
            // Counts up only while the stored value differs from the configured maximum; with a
            // maximum of 5, counting stops at 5.
            if (loadIntValue != App.appInfo.getConfig().getSign_watch_ad_max()) {
                saveIntValue(loadIntValue + 1, "data_store_key_today_watch_sign_ad");
            }
        } else if (adType.equals("buy_ad")) {
            int loadIntValue2 = loadIntValue("data_store_key_today_watch_buy_ad");
            if (loadIntValue2 != App.appInfo.getConfig().getBuy_watch_ad_max()) {
                saveIntValue(loadIntValue2 + 1, "data_store_key_today_watch_buy_ad");
            }
        }
    }

    public static void saveString(String key, String value) {
        G6.x_2.l(G6.x_2.b(G6.F_2.b), null, 0, new PrefsStringWriter(key, value, null), 3);
    }
}
