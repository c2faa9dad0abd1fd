// Stand-in for Google Analytics measurement internals (closed): log level (1 info, 2 error, 3 warning, 4 debug, else verbose) by event category index.
package measurement;

public final class EventTypeMap {
    public static final int[] ordinalMap = {1, 2, 3, 4, 5};

    private EventTypeMap() {
    }
}
