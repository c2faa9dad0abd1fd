package app.datastore;

public final class SaveCanRequestAds extends q6.i implements w6.p_2 {

    public Object scope;

    /**
     * h always passes 2 here, whatever arity the first instance received.
     */
    public SaveCanRequestAds(int arity, o6.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        return ((SaveCanRequestAds) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        SaveCanRequestAds lambda = new SaveCanRequestAds(2, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // Always writes true; nothing in this class writes false.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(new g0.d_2("data_store_key_can_request_ads"), Boolean.TRUE);
        return k6.k_2.a;
    }
}
