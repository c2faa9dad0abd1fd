// Stand-in for kotlinx.coroutines channel internals (BufferedChannel and friends are internal): the closed marker with its cause.
package channels;

public class Closed implements ClosedMarker {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }
}
