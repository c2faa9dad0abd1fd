/*
 * Wraps a second preferences DataStore, "AiChatForever", which is opened from the app context when
 * the class loads and is kept apart from the "AiChat" store. loadString and isForeverExpired block
 * until their reader coroutine returns. saveString launches its writer on a new IO scope and
 * returns before the write completes.
 */
package app.datastore;

import androidx.datastore.core.DataStore;
import appcontext.AppContextHolder;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;

public final class ForeverStore {
    static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(ForeverStore.class, "dataForever", "getDataForever(Lcom/solranor/aichat/base/App;)Landroidx/datastore/core/DataStore;", 0)};
    public static final ForeverStore INSTANCE = new ForeverStore();
    public static final DataStore dataForeverDelegate = DataStores.preferencesDataStore("AiChatForever").getValue(AppContextHolder.getApp(), $$delegatedProperties[0]);

    public static String loadString(String key) {
        return (String) CoroutineLauncher.runBlocking(new ForeverStringReader(key, null));
    }

    public static void saveString(String key, String value) {
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new ForeverStringWriter(key, value, null), 3);
    }

    // true once more than 30 days have passed since the stored time
    public static boolean isForeverExpired() {
        // Example: a stored time 31 days old leaves a difference above the limit, so this returns
        // true; a time stored a moment ago returns false.
        return System.currentTimeMillis() - ((Number) CoroutineLauncher.runBlocking(new ForeverTimeReader(2, null))).longValue() > 2592000000L;
    }
}
