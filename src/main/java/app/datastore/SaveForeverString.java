package app.datastore;

public final class SaveForeverString extends q6.i implements w6.p_2 {

    public Object scope;
    public final String key;
    public final String value;

    public SaveForeverString(String key, String value, o6.e_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        return ((SaveForeverString) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        // Binds preferences to a fresh copy, so each run has its own scope.
        SaveForeverString lambda = new SaveForeverString(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // The key is used as given, with no X1.f_2.b step, so reads must use the same raw key.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(O1.j_2.w(this.key), this.value);
        return k6.k_2.a;
    }
}
