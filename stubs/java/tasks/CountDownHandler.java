// Stand-in for a GMS Tasks listener (play-services-tasks internals): told of a cancellation.
package tasks;

public interface CountDownHandler {
    void release();
}
