// Stand-in for Google Analytics measurement internals (closed): one level of the measurement log, written to android.util.Log.
package measurement;

import android.util.Log;

public class LogSink {
    public final int priority;

    public LogSink(int priority) {
        this.priority = priority;
    }

    public void message(String message) {
        Log.println(priority, "FA", message);
    }

    public void messageWithArg(Object arg, String message) {
        message(message + ", " + arg);
    }

    public void messageWithTwoArgs(Object arg, String message, Object arg2) {
        message(message + ", " + arg + ", " + arg2);
    }

    public void messageWithThreeArgs(String message, Object arg, Object arg2, Object arg3) {
        message(message + ", " + arg + ", " + arg2 + ", " + arg3);
    }
}
