// Stand-in for the GMS Task implementation (play-services-tasks internals): a finished task.
package tasks;

public class TaskImpl implements TaskResult {
    public boolean canceled;
    public Exception exception;

    @Override
    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
