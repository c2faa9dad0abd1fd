// Stand-in for kotlinx.coroutines job internals (JobSupport states are internal): the state of a job that failed, with its cause.
package jobs;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
