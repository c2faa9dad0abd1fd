// Stand-in for kotlinx-coroutines-android's HandlerContext (internal): the handler it posts to.
package app.crash.handler;

import android.os.Handler;
import android.os.Looper;

public class ChatHost {
    public final Handler handler;

    public ChatHost(Looper looper) {
        this.handler = new Handler(looper);
    }
}
