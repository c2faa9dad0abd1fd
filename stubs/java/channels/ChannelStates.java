// Stand-in for kotlinx.coroutines channel internals (BufferedChannel and friends are internal): the empty-cell marker.
package channels;

public final class ChannelStates {
    public static final Object EMPTY = new Object();

    private ChannelStates() {
    }
}
