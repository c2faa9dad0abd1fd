/*
 * Leaves the splash screen from a coroutine. invoke builds a new instance bound to the same
 * SplashActivity and runs its body once with Unit. The body starts MainActivity and, when the
 * splash carries a role id, hands that id to ResultHelper.openChat. It then finishes the splash so
 * that back navigation does not return to it.
 */
package app.billing;

import android.content.Intent;

import com.solranor.aichat.view.MainActivity;
import com.solranor.aichat.view.SplashActivity;

import app.result.ResultHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashNavigationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity splashActivity;

    public SplashNavigationTask(SplashActivity splashActivity, Continuation completion) {
        super(2, completion);
        this.splashActivity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashNavigationTask continuation = (SplashNavigationTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The activity reference is carried into each new instance, so every run acts on the same
        // splash screen.
        return new SplashNavigationTask(this.splashActivity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, so no navigation happens after a failure.
        ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.splashActivity;
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        // roleId must parse as an int; null or non-numeric text throws NumberFormatException.
        // A normal start (no role id, after the splash loads) goes to Main alone.
        if (!splashActivity.roleId.isEmpty()) ResultHelper.openChat(splashActivity, Integer.parseInt(splashActivity.roleId));
        // finish runs only after startActivity and the optional chat call, so the splash stays
        // alive until they have been issued.
        splashActivity.finish();
        return Unit.INSTANCE;
    }
}
