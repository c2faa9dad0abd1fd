// Stand-in for kotlinx.coroutines job internals (JobSupport states are internal): a waiter that is told its cell was cancelled.
package jobs;

import channels.Segment;

public interface Cancellable {
    void onCancel(Segment segment, int index);
}
