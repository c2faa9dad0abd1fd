// Stand-in for kotlinx.coroutines job internals (JobSupport states are internal): a job whose state can be read.
package jobs;

public interface Job {
    Object getState();
}
