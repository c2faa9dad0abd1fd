/*
 * Coroutine exception handler that, only on API 26 and 27, passes an uncaught coroutine exception
 * to the thread's uncaught-exception pre-handler. That pre-handler comes from calling
 * Thread.getUncaughtExceptionPreHandler through reflection. The Method is looked up on first use
 * and cached in _preHandler, which holds the instance itself until then. On other API levels the
 * exception is ignored here.
 */
package app.crash.handler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerCrashDispatcher extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Volatile, so a cached lookup written by one thread is seen by others. Concurrent first calls
     * may each look up and store the same outcome.
     */
    private volatile Object _preHandler;

    public PreHandlerCrashDispatcher() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        // The looked-up method (or null when unavailable) is cached; "this" means not looked up yet
        Object cached = this._preHandler;
        Method method;
        if (cached != this) {
            method = (Method) cached;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // A method that is not public and static is treated as missing. It is cached as
                // null, so the lookup is not tried again.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable e) {
                method = null;
            }
            this._preHandler = method;
        }
        Object preHandler = null;
        if (method != null) {
            try {
                preHandler = method.invoke(null, new Object[0]);
            } catch (ReflectiveOperationException reflectiveException) {
                // Reflection errors, including an exception thrown by the method itself, leave
                // unchecked and unwrapped.
                throw sneakyThrow(reflectiveException);
            }
        }
        // A null result, or one that is not an UncaughtExceptionHandler, means nothing is called.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
