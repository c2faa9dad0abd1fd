package app.datastore;

public final class PrefsContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public PrefsContinuation(DataStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object k(Object result) {
        // Saved first, so the value is in place when accessor.a is entered again with this object.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
