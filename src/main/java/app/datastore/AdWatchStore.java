/*
 * Reads and writes per-user values in the preferences DataStore named "AiChat", which is opened
 * from the app context when the class loads. loadIntValue blocks the caller: it runs
 * AdWatchCounterReader under runBlocking and unboxes the Number that comes back. Each save instead
 * launches its writer on a new IO-dispatcher scope and returns before the write lands.
 * countAdWatch joins the two as a read, a compare and a write on one of two daily counters.
 */
package app.datastore;

import com.solranor.aichat.base.App;

import androidx.datastore.core.DataStore;
import appcontext.AppContextHolder;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;

public final class AdWatchStore {
    static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(AdWatchStore.class, "dataStore", "getDataStore(Lcom/solranor/aichat/base/App;)Landroidx/datastore/core/DataStore;", 0)};
    public static final AdWatchStore INSTANCE = new AdWatchStore();
    public static final DataStore dataStoreDelegate = DataStores.preferencesDataStore("AiChat").getValue(AppContextHolder.getApp(), $$delegatedProperties[0]);

    public static int loadIntValue(String key) {
        return ((Number) CoroutineLauncher.runBlocking(new AdWatchCounterReader(key, null))).intValue();
    }

    public static void saveIntValue(int value, String key) {
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new AdWatchCounterWriter(key, value, null), 3);
    }

    public static String backgroundUrlKey(int roleId) {
        // Example: user id 7 and roleId 3 give "7_data_store_key_role_3_background_url", so each
        // user and role pair has its own entry.
        return App.userInfo.getId() + "_data_store_key_role_" + roleId + "_background_url";
    }

    /**
     * adType must not be null, because equals is called on it, and any value other than the two
     * names changes nothing. The save only schedules the write, so a call made right after this
     * one may still read the count from before it.
     */
    public static void countAdWatch(String adType) {
        if (adType.equals("sign_ad")) {
            int watched = loadIntValue("data_store_key_today_watch_sign_ad");
            // Counts up only while the stored value is below the configured maximum; with a
            // maximum of 5, counting stops at 5.
            if (watched < App.globalConfig.getConfig().getSign_watch_ad_max()) {
                saveIntValue(watched + 1, "data_store_key_today_watch_sign_ad");
            }
        } else if (adType.equals("buy_ad")) {
            int watched = loadIntValue("data_store_key_today_watch_buy_ad");
            if (watched < App.globalConfig.getConfig().getBuy_watch_ad_max()) {
                saveIntValue(watched + 1, "data_store_key_today_watch_buy_ad");
            }
        }
    }

    public static void saveString(String key, String value) {
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new PrefsStringWriter(key, value, null), 3);
    }

    /** saveString under the name the settings screen's logout uses. */
    public static void putString(String key, String value) {
        saveString(key, value);
    }

    /** saveIntValue under the name the settings screen's logout uses. */
    public static void putInt(int value, String key) {
        saveIntValue(value, key);
    }
}
