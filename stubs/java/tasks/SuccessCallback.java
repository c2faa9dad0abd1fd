// Stand-in for a GMS Tasks listener (play-services-tasks internals): told of a success.
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
