// Stand-in for kotlinx-coroutines-android's posted resume (library internal): the runnable a HandlerContext posts and may take back.
package tasks;

public class PendingPost implements Runnable {
    public final Runnable block;

    public PendingPost(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
