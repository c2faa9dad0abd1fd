package app.datastore;

public final class SaveIntValue extends q6.i implements w6.p_2 {

    public Object scope;
    public final String key;
    public final int value;

    public SaveIntValue(String key, int value, o6.e_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        return ((SaveIntValue) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        SaveIntValue lambda = new SaveIntValue(this.key, this.value, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // The key goes through X1.f_2.b before use, so a reader must apply the same step to find
        // this entry; the value is boxed as Integer.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(O1.j_2.l(X1.f_2.b(this.key)), new Integer(this.value));
        return k6.k_2.a;
    }
}
