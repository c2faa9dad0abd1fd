// Stand-in for kotlinx.coroutines channel internals (BufferedChannel and friends are internal): a segmented buffer of elements with send and receive counters; closing keeps its cause.
package channels;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ChannelImpl {
    public static final AtomicLongFieldUpdater<ChannelImpl> SEND_COUNTER = AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "sendCounter");
    public static final AtomicLongFieldUpdater<ChannelImpl> RECEIVE_COUNTER = AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "receiveCounter");
    public static final AtomicReferenceFieldUpdater<ChannelImpl, Segment> SEGMENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Segment.class, "head");

    public volatile long sendCounter;
    public volatile long receiveCounter;
    public volatile Segment head = new Segment(0);
    private volatile boolean closed;
    private Throwable cause;

    public synchronized boolean closeInternal(boolean cancel, Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        this.cause = cause;
        return true;
    }

    public boolean isClosed(long counter, boolean forReceive) {
        return closed;
    }

    public Throwable closeCause() {
        return cause;
    }

    public long getReceiveCounter() {
        return receiveCounter;
    }

    public synchronized Segment findSegment(long id, Segment start) {
        Segment s = start;
        while (s.id < id) {
            if (s.next == null) {
                s.next = new Segment(s.id + 1);
            }
            s = s.next;
        }
        return s.id == id ? s : null;
    }

    /** Takes the element in the cell if there is one; an empty cell is marked and reported as failed. */
    public synchronized Object updateCellSend(Segment segment, int index, long counter, Object waiter) {
        Object element = segment.cells[index];
        if (element == null) {
            segment.cells[index] = ChannelStates.EMPTY;
            return ChannelConstants.RESULT_FAILED;
        }
        return element == ChannelStates.EMPTY ? ChannelConstants.RESULT_SUCCESS : element;
    }

    public void onSendSuccess(long counter) {
    }
}
