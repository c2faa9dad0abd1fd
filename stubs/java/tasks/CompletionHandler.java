// Stand-in for a GMS Tasks continuation (play-services-tasks internals): maps a finished task to the next result.
package tasks;

public interface CompletionHandler {
    Object then(TaskResult task);
}
