package app.datastore;

public final class DataStoreContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public DataStoreContinuation(DataStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object k(Object result) {
        // Kept so the accessor, called again with this continuation, can read the value it resumed
        // with.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
