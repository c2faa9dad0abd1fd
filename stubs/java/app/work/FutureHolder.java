// Stand-in for WorkManager's JobListenableFuture (internal), merged into UiResultHandler kind 11: the future
// that a job's completion, cancellation or failure is copied into.
package app.work;

import androidx.work.impl.utils.futures.SettableFuture;

public class FutureHolder {
    public final SettableFuture<Object> future = SettableFuture.create();
}
