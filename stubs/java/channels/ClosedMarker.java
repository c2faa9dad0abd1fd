// Stand-in for kotlinx.coroutines channel internals (BufferedChannel and friends are internal): marks an element that says the channel is closed.
package channels;

public interface ClosedMarker {
}
