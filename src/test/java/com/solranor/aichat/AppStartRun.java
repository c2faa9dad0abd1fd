package com.solranor.aichat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import stub.backend.BackendServer;

/**
 * Starts the app as a user would, against the backend stand-in: the launcher screen first, then each screen the app
 * opens, tapping guest login on the login screen and saving the new profile. For every screen it prints the activity and its visible texts and
 * saves a picture of it under target/screens/. Not part of the default test run (the name does not end in Test):
 * {@code mvn -B test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartRun {
    private static final long WAIT_MS = 20000;
    private final File screens = new File("target/screens");
    private int step;

    @Test
    public void startTheApp() throws Exception {
        // The pulsing bubbles restart forever: animation frames run only when the clock moves, so idle() returns.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        BackendServer server = BackendServer.start(0);
        try {
            ApiClient.backendUrl = "http://127.0.0.1:" + server.port();
            // What the login request reads from the device: its id (read through Settings.System, which Robolectric does
            // not forward to Settings.Secure) and the app's install source.
            Application device = RuntimeEnvironment.getApplication();
            Settings.System.putString(device.getContentResolver(), Settings.Secure.ANDROID_ID, "start-run-device");
            shadowOf(device.getPackageManager()).setInstallSourceInfo(device.getPackageName(), null, null);
            screens.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(app, Class.forName("com.solranor.aichat.view.SplashActivity"));
            boolean tapped = false;
            while (intent != null && step < 8) {
                if (intent.getComponent() == null) {
                    // An intent for another app (a browser, the store...): the run stays in this app.
                    System.out.println("leaves the app: " + intent);
                    break;
                }
                Activity activity = start(intent);
                record(activity);
                intent = awaitNextStarted();
                if (intent == null && !tapped && activity.getClass().getSimpleName().equals("LoginActivity")) {
                    System.out.println("tap: guest login");
                    tapped = true;
                    View guest = (View) field(field(activity, "binding"), "footerLayout");
                    guest.performClick();
                    // A new guest sets up its profile first: the dialog keeps the given nickname.
                    long end = System.currentTimeMillis() + WAIT_MS;
                    View setUp = null;
                    while (setUp == null && System.currentTimeMillis() < end) {
                        shadowOf(Looper.getMainLooper()).idle();
                        setUp = (View) field(activity, "userInfoDialog");
                        Thread.sleep(100);
                    }
                    if (setUp != null) {
                        record(activity);
                        System.out.println("tap: save the profile");
                        setUp.findViewById(com.solranor.aichat.R.id.dialogConfirm).performClick();
                    }
                    intent = awaitNextStarted();
                    record(activity);
                }
                if (intent == null) {
                    System.out.println("no further screen from " + activity.getClass().getSimpleName());
                }
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main thread's work until the app opens another screen, or gives up after WAIT_MS. */
    private Intent awaitNextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private void record(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("screen " + step + ": " + name + " " + texts);
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        if (decor.getWidth() == 0) {
            // Not laid out by the host: lay the screen out at the picture's size before drawing it.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        System.out.println("size " + decor.getWidth() + "x" + decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", step++, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        return owner.getClass().getField(name).get(owner);
    }
}
