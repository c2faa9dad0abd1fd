// Stand-in for kotlinx.coroutines channel internals (BufferedChannel and friends are internal): segment size and the results of a cell update.
package channels;

public final class ChannelConstants {
    public static final long SEGMENT_SIZE = 32;
    public static final Object RESULT_SUCCESS = new Object();
    public static final Object RESULT_FAILED = new Object();
    public static final Object RESULT_ERROR = new Object();
    /** The waiter marker a send leaves in a cell (a kotlinx Symbol). */
    public static final Object PROXY = new Object() {
        @Override
        public String toString() {
            return "<BUFFERED>";
        }
    };

    private ChannelConstants() {
    }
}
