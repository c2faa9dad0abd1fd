/*
 * Shows short user-facing messages as toasts from a Function1 callback. Each variant casts its
 * argument to String and builds its text, either plain or with a prefix for collect and uncollect
 * failures. It then replaces whatever toast is held in the shared ToastSlot.current with a new one
 * and shows it. Because all calls share one slot, a new message replaces the previous one instead
 * of queuing behind it. The named static instances each fix one variant, and several alias others.
 */
package app.billing;

import android.widget.Toast;

import com.solranor.aichat.base.App;

import appcontext.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Shows the given text as a toast, cancelling any toast that is still on screen. */
public final class ToastLambda extends Lambda implements Function1 {
    /**
     * Variants 0, 3 and 6 show the text as given; 1 and 4 prefix it with "Collection failure,"; 2
     * and 5 prefix it with "uncollected failure,". Variant 7 shows the text as given but with the
     * long duration.
     */
    public static final ToastLambda plainToast = new ToastLambda(1, 0);
    public static final ToastLambda collectFailureToast = new ToastLambda(1, 1);
    public static final ToastLambda uncollectFailureToast = new ToastLambda(1, 2);
    public static final ToastLambda plainToastAlt = new ToastLambda(1, 3);
    public static final ToastLambda collectFailureToastAlt = new ToastLambda(1, 4);
    public static final ToastLambda uncollectFailureToastAlt = new ToastLambda(1, 5);
    public static final ToastLambda plainToastAlt2 = new ToastLambda(1, 6);
    public static final ToastLambda longToast = new ToastLambda(1, 7);
    /**
     * The aliases point at the same instances as the fields above, so INSTANCE and plainToastAlt
     * are one object. INSTANCE uses variant 3, PLAIN_TOAST 6, COLLECT_FAILURE 1, UNCOLLECT_FAILURE
     * 2, COLLECT_MESSAGE 4 and CANCEL_COLLECT_MESSAGE 5.
     */
    public static final ToastLambda INSTANCE = plainToastAlt;
    public static final ToastLambda PLAIN_TOAST = plainToastAlt2;
    public static final ToastLambda COLLECT_FAILURE = collectFailureToast;
    public static final ToastLambda UNCOLLECT_FAILURE = uncollectFailureToast;
    public static final ToastLambda COLLECT_MESSAGE = collectFailureToastAlt;
    public static final ToastLambda CANCEL_COLLECT_MESSAGE = uncollectFailureToastAlt;
    /**
     * Selects the branch in invoke. Any value other than 0 to 6, not only 7, takes the default
     * long-duration branch.
     */
    public final int variant;

    /**
     * arity goes to Lambda as the declared parameter count. Every static instance passes 1,
     * matching invoke's single argument.
     */
    public ToastLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit;
        switch (this.variant) {
            case 0:
                String str = (String) o;
                App context = AppContextHolder.getApp();
                Toast toast = com.solranor.aichat.ToastSlot.current;
                // Cancelling first hides a toast still showing from an earlier call, since all
                // variants share this one slot.
                if (toast != null) {
                    toast.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context);
                // Duration 0 is Toast.LENGTH_SHORT. The toast is built from the App object, so it
                // does not depend on any activity being alive.
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context, str, 0);
                Toast toast2 = com.solranor.aichat.ToastSlot.current;
                toast2.setText(str);
                Toast toast3 = com.solranor.aichat.ToastSlot.current;
                // Creating and showing a toast needs a thread with a Looper, normally the main
                // thread, so invoke belongs on that thread.
                toast3.show();
                unit = Unit.INSTANCE;
                break;
            case 1:
                // Example: invoking with "network error" shows "Collection failure,network error",
                // with no space after the comma.
                String collectFailureText = "Collection failure," + (String) o;
                App context2 = AppContextHolder.getApp();
                Toast toast4 = com.solranor.aichat.ToastSlot.current;
                if (toast4 != null) {
                    toast4.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context2);
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context2, collectFailureText, 0);
                Toast toast5 = com.solranor.aichat.ToastSlot.current;
                toast5.setText(collectFailureText);
                Toast toast6 = com.solranor.aichat.ToastSlot.current;
                toast6.show();
                unit = Unit.INSTANCE;
                break;
            case 2:
                // Same flow as the collect case, with "uncollected failure," as the prefix.
                String uncollectFailureText = "uncollected failure," + (String) o;
                App context3 = AppContextHolder.getApp();
                Toast toast7 = com.solranor.aichat.ToastSlot.current;
                if (toast7 != null) {
                    toast7.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context3);
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context3, uncollectFailureText, 0);
                Toast toast8 = com.solranor.aichat.ToastSlot.current;
                toast8.setText(uncollectFailureText);
                Toast toast9 = com.solranor.aichat.ToastSlot.current;
                toast9.show();
                unit = Unit.INSTANCE;
                break;
            case 3:
                String str3 = (String) o;
                App context4 = AppContextHolder.getApp();
                Toast toast10 = com.solranor.aichat.ToastSlot.current;
                if (toast10 != null) {
                    toast10.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context4);
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context4, str3, 0);
                Toast toast11 = com.solranor.aichat.ToastSlot.current;
                toast11.setText(str3);
                Toast toast12 = com.solranor.aichat.ToastSlot.current;
                toast12.show();
                unit = Unit.INSTANCE;
                break;
            case 4:
                String collectFailureTextAlt = "Collection failure," + (String) o;
                App context5 = AppContextHolder.getApp();
                Toast toast13 = com.solranor.aichat.ToastSlot.current;
                if (toast13 != null) {
                    toast13.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context5);
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context5, collectFailureTextAlt, 0);
                Toast toast14 = com.solranor.aichat.ToastSlot.current;
                toast14.setText(collectFailureTextAlt);
                Toast toast15 = com.solranor.aichat.ToastSlot.current;
                toast15.show();
                unit = Unit.INSTANCE;
                break;
            case 5:
                String uncollectFailureTextAlt = "uncollected failure," + (String) o;
                App context6 = AppContextHolder.getApp();
                Toast toast16 = com.solranor.aichat.ToastSlot.current;
                if (toast16 != null) {
                    toast16.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context6);
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context6, uncollectFailureTextAlt, 0);
                Toast toast17 = com.solranor.aichat.ToastSlot.current;
                toast17.setText(uncollectFailureTextAlt);
                Toast toast18 = com.solranor.aichat.ToastSlot.current;
                toast18.show();
                unit = Unit.INSTANCE;
                break;
            case 6:
                String str5 = (String) o;
                App context7 = AppContextHolder.getApp();
                Toast toast19 = com.solranor.aichat.ToastSlot.current;
                if (toast19 != null) {
                    toast19.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context7);
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context7, str5, 0);
                Toast toast20 = com.solranor.aichat.ToastSlot.current;
                toast20.setText(str5);
                Toast toast21 = com.solranor.aichat.ToastSlot.current;
                toast21.show();
                unit = Unit.INSTANCE;
                break;
            default:
                String str7 = (String) o;
                App context8 = AppContextHolder.getApp();
                Toast toast22 = com.solranor.aichat.ToastSlot.current;
                if (toast22 != null) {
                    toast22.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(context8);
                // Duration 1 is Toast.LENGTH_LONG, and this is the only branch that shows a toast
                // for the longer time.
                com.solranor.aichat.ToastSlot.current = Toast.makeText(context8, str7, 1);
                Toast toast23 = com.solranor.aichat.ToastSlot.current;
                toast23.setText(str7);
                Toast toast24 = com.solranor.aichat.ToastSlot.current;
                toast24.show();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
