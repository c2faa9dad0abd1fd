package app.datastore;

public final class SaveRateTime extends q6.i implements w6.p_2 {

    public Object scope;

    public final long rateTime;

    public SaveRateTime(long rateTime, o6.e_2 continuation) {
        super(2, continuation);
        this.rateTime = rateTime;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        return ((SaveRateTime) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        SaveRateTime lambda = new SaveRateTime(this.rateTime, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // The key is built directly with g0.d_2 rather than an O1.j_2 helper, and the time is
        // boxed as Long.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(new g0.d_2("key_of_rate_time"), new Long(this.rateTime));
        return k6.k_2.a;
    }
}
