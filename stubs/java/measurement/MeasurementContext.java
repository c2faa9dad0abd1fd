// Stand-in for Google Analytics measurement internals (closed): the measurement client's context: its manager and the worker that runs queued work in order.
package measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MeasurementContext {
    public MeasurementManager manager;
    private final Worker worker = new Worker();

    public Worker getWorker() {
        return worker;
    }

    public static class Worker {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
