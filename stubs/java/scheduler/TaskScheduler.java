// Stand-in for OkHttp's TaskRunner (library internal): the shared scheduler instance.
package scheduler;

public final class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();
}
