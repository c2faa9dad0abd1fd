package app.datastore;

public final class SaveUserId extends q6.i implements w6.p_2 {

    public Object scope;

    public final int userId;

    public SaveUserId(int userId, o6.e_2 continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        // Works on a new copy bound to preferences and leaves this instance's scope untouched.
        return ((SaveUserId) h(preferences, (o6.e_2) continuation)).k(k6.k_2.a);
    }

    @Override
    public final o6.e_2 h(Object preferences, o6.e_2 continuation) {
        SaveUserId lambda = new SaveUserId(this.userId, continuation);
        lambda.scope = preferences;
        return lambda;
    }

    @Override
    public final Object k(Object result) {
        // The key name is fixed, so only one user id is kept; the int is boxed as Integer.
        Q1.c_2.q(result);
        ((g0.b_2) this.scope).d(O1.j_2.l("data_store_key_of_user_id"), new Integer(this.userId));
        return k6.k_2.a;
    }
}
