/*
 * Runs as a coroutine body. invoke builds a fresh copy through create, bound to the same activity,
 * and runs invokeSuspend at once. invokeSuspend opens the login screen, then closes the splash.
 */
package callbacks;

import android.content.Intent;

import com.solranor.aichat.view.LoginActivity;
import com.solranor.aichat.view.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * First start, or no stored token: there is no account to load, so the splash hands over to the
 * login screen and leaves the back stack.
 */
public final class SplashTokenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity splashActivity;

    public SplashTokenTask(SplashActivity splashActivity, Continuation completion) {
        super(2, completion);
        this.splashActivity = splashActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call gets its own instance, so the coroutine that is launched holds its own
        // continuation.
        return ((SplashTokenTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashTokenTask(this.splashActivity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries an exception, it is rethrown here, before any screen
        // changes.
        ResultKt.throwOnFailure(result);
        splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
        splashActivity.finish();
        return Unit.INSTANCE;
    }
}
