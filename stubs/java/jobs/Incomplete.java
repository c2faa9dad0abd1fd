// Stand-in for kotlinx.coroutines job internals (JobSupport states are internal): the state of a job still running.
package jobs;

public interface Incomplete {
}
