package app.datastore;

public final class RoleCounterContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final ForeverStoreAccessor accessor;

    public RoleCounterContinuation(ForeverStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    /**
     * Saves the resumed value, flags the resumption, then hands this object back to the same
     * ForeverStoreAccessor.
     */
    @Override
    public final Object k(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
