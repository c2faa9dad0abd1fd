package app.datastore;

public final class SaveEncodedStringValue extends q6.i implements w6.p_2 {

    public Object scope;
    public final String key;
    public final String value;

    public SaveEncodedStringValue(String key, String value, o6.e_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        return ((SaveEncodedStringValue) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        SaveEncodedStringValue lambda = new SaveEncodedStringValue(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // Same key step as SaveIntValue but stored as a string; SaveStringValue with the same key
        // skips X1.f_2.b and may hit another entry.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(O1.j_2.w(X1.f_2.b(this.key)), this.value);
        return k6.k_2.a;
    }
}
