// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer (library internal): whether it completed, and what it still holds.
package futures;

public class CompletableHolder {
    public boolean completed;
    public PendingRequest pending;
    public Object result;
    public Object callback;
}
