/*
 * Holds a third preferences DataStore, "AiChatSystem", which is opened from the app context when
 * the class loads. loadToken fills App.userInfo's token from the store only when that token is
 * empty, so once a load succeeds, later calls skip the store read. Reads block through
 * runBlocking, while writes launch on a new IO scope and return at once.
 */
package app.datastore;

import android.text.TextUtils;

import com.solranor.aichat.base.App;

import androidx.datastore.core.DataStore;
import appcontext.AppContextHolder;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;

public final class SystemPrefs {
    static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(SystemPrefs.class, "dataSystem", "getDataSystem(Lcom/solranor/aichat/base/App;)Landroidx/datastore/core/DataStore;", 0)};
    public static final SystemPrefs INSTANCE = new SystemPrefs();
    public static final DataStore dataSystemDelegate = DataStores.preferencesDataStore("AiChatSystem").getValue(AppContextHolder.getApp(), $$delegatedProperties[0]);

    public static String loadToken() {
        // TextUtils.isEmpty treats null and "" alike, so either one triggers the store read. If
        // the store also gives back an empty value, the next call reads the store again.
        if (TextUtils.isEmpty(App.userInfo.getToken())) {
            App.userInfo.setToken(loadString("data_store_key_of_token"));
        }
        return App.userInfo.getToken();
    }

    public static String loadString(String key) {
        return (String) CoroutineLauncher.runBlocking(new SystemStringReader(key, null));
    }

    public static void saveIntValue(int value) {
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new UserIdWriter(value, null), 3);
    }

    /** saveIntValue under the name the settings screen's logout uses (0 clears the user id). */
    public static void putInt(int value) {
        saveIntValue(value);
    }

    public static void saveString(String key, String value) {
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new SystemStringWriter(key, value, null), 3);
    }

    /** The logged-in user's id (the login answer stores it under this name). */
    public static void saveUserId(int id) {
        saveIntValue(id);
    }

    public static void putString(String key, String value) {
        saveString(key, value);
    }
}
