// Stand-in for kotlinx.coroutines channel internals (BufferedChannel and friends are internal): a run of SEGMENT_SIZE cells with its id.
package channels;

public class Segment {
    public final long id;
    public final Object[] cells = new Object[(int) ChannelConstants.SEGMENT_SIZE];
    public Segment next;
    public boolean done;

    public Segment(long id) {
        this.id = id;
    }

    public void markDone() {
        done = true;
    }

    public void cleanup() {
        for (int i = 0; i < cells.length; i++) {
            cells[i] = null;
        }
    }
}
