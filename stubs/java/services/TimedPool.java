// Stand-in for OkHttp's RealConnectionPool as the merged code builds it (library internal): a pool whose idle entries expire after five units of time.
package services;

import java.util.concurrent.TimeUnit;

import scheduler.TaskScheduler;

public class TimedPool {
    public final TaskScheduler scheduler;
    public final long keepAliveNanos;

    public TimedPool(TaskScheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.keepAliveNanos = unit.toNanos(5);
    }
}
