package app.datastore;

public final class AiStoreContinuation extends q6.c_2 {
    public Object result;
    public int label;
    public final DataStoreAccessor accessor;

    public AiStoreContinuation(DataStoreAccessor accessor, o6.e_2 continuation) {
        super(continuation);
        this.accessor = accessor;
    }

    @Override
    public final Object k(Object result) {
        // Stored before the accessor is re-entered, and the accessor receives null as its first
        // argument on that call.
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.accessor.a(null, this);
    }
}
