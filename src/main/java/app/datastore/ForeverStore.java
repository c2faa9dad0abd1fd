package app.datastore;

public final class ForeverStore {
    static final C6.c_2[] $$delegatedProperties = {new x6.n_2(ForeverStore.class, "dataForever", "getDataForever(Lcom/solranor/aichat/base/App;)Landroidx/datastore/core/DataStore;")};
    public static final ForeverStore INSTANCE = new ForeverStore();
    /**
     * Index 0 of $$delegatedProperties describes this property, so the array and this line must
     * stay paired.
     */
    public static final c0.h_2 dataForeverDelegate = x3.a_2.p("AiChatForever").a(R1.i.p(), $$delegatedProperties[0]);

    public static String loadString(String key) {
        return (String) G6.x_2.p(new ForeverStringReader(key, null));
    }

    public static void saveString(String key, String value) {
        G6.x_2.l(G6.x_2.b(G6.F_2.b), null, 0, new ForeverStringWriter(key, value, null), 3);
    }

    // true once more than 30 days have passed since the stored time
    public static boolean isForeverExpired() {
        // 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, and the test is strictly greater, so exactly
        // 30 days has not yet expired.
        return System.currentTimeMillis() - ((Number) G6.x_2.p(new ForeverTimeReader(2, null))).longValue() > 2592000000L;
    }
}
