package app.datastore;

public final class SaveStringValue extends q6.i implements w6.p_2 {

    public Object scope;
    public final String key;
    public final String value;

    public SaveStringValue(String key, String value, o6.e_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        return ((SaveStringValue) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        // Binds preferences to a new copy, so separate runs never share a scope.
        SaveStringValue lambda = new SaveStringValue(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // The key is used as given, while SaveEncodedStringValue passes it through X1.f_2.b first,
        // so the two may write different entries for the same key.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(O1.j_2.w(this.key), this.value);
        return k6.k_2.a;
    }
}
