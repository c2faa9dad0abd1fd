// Stand-in for the GMS Task (play-services-tasks internals): how a task ended.
package tasks;

public interface TaskResult {
    boolean isSuccessful();

    Exception getException();
}
