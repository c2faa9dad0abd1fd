package app.datastore;

import android.text.TextUtils;

import com.solranor.aichat.base.App;

public final class SystemPrefs {
    static final C6.c_2[] $$delegatedProperties = {new x6.n_2(SystemPrefs.class, "dataSystem", "getDataSystem(Lcom/solranor/aichat/base/App;)Landroidx/datastore/core/DataStore;")};
    public static final SystemPrefs INSTANCE = new SystemPrefs();
    public static final c0.h_2 dataSystemDelegate = x3.a_2.p("AiChatSystem").a(R1.i.p(), $$delegatedProperties[0]);

    public static String loadToken() {
        // Reads the store only when App.user has no token cached; a cached token is returned as
        // is.
        if (TextUtils.isEmpty(App.user.getToken())) {
            App.user.setToken(loadString("data_store_key_of_token"));
        }
        return App.user.getToken();
    }

    public static String loadString(String key) {
        return (String) G6.x_2.p(new SystemStringReader(key, null));
    }

    public static void saveIntValue(int value) {
        // There is no key parameter; the value is handed to UserIdWriter.
        G6.x_2.l(G6.x_2.b(G6.F_2.b), null, 0, new UserIdWriter(value, null), 3);
    }

    public static void saveString(String key, String value) {
        G6.x_2.l(G6.x_2.b(G6.F_2.b), null, 0, new SystemStringWriter(key, value, null), 3);
    }
}
