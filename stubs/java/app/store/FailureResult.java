// Stand-in for DataStore's Final state (internal): the store failed with this error.
package app.store;

public class FailureResult {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }
}
