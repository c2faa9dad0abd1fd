// Stand-in for kotlinx.coroutines' SemaphoreImpl (internal), merged into UiResultHandler kind 10: a permit is
// given back when the guarded work completes.
package app.sync;

import java.util.concurrent.Semaphore;

public class CompletionHandle {
    private final Semaphore semaphore;

    public CompletionHandle(int permits) {
        semaphore = new Semaphore(permits);
    }

    public boolean tryAcquire() {
        return semaphore.tryAcquire();
    }

    public void release() {
        semaphore.release();
    }

    public int availablePermits() {
        return semaphore.availablePermits();
    }
}
