package app.datastore;

public final class ForeverStoreContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public ForeverStoreContinuation(DataStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object k(Object result) {
        // Set before the accessor runs again, so this continuation already holds the resumed
        // value.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
