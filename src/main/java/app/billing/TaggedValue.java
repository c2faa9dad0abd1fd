package app.billing;

/**
 * Pairs any value with an int tag; neither is checked.
 */
public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.tag = i;
        this.value = obj;
    }
}
