package app.datastore;

public final class ForeverStoreResultContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final ForeverStoreAccessor accessor;

    public ForeverStoreResultContinuation(ForeverStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object k(Object result) {
        // Holds the resumed value for the accessor; the store, flag and re-enter order matches the
        // other continuations.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
