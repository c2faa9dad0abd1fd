// Stand-in for concurrent-futures' CallbackToFutureAdapter internals (library internal): the future a completer settles.
package futures;

import java.util.concurrent.CompletableFuture;

public class PendingRequest {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
}
