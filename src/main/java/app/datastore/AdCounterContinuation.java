package app.datastore;

public final class AdCounterContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final ForeverStoreAccessor accessor;

    public AdCounterContinuation(ForeverStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object k(Object result) {
        // Re-enters ForeverStoreAccessor with this continuation after saving the value it was
        // resumed with.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
