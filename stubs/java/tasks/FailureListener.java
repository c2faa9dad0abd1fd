// Stand-in for a GMS Tasks listener (play-services-tasks internals): told of a failure.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
