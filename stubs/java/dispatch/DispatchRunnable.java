// Stand-in for a GMA (play-services-ads) event dispatch (closed): sends a named event to the overlay controller; logged here.
package dispatch;

import android.util.Log;

import java.util.Map;

import overlay.OverlayController;

public class DispatchRunnable implements Runnable {
    public final OverlayController controller;
    public final String event;
    public final Map params;
    public final int kind;

    public DispatchRunnable(OverlayController controller, String event, Map params, int kind) {
        this.controller = controller;
        this.event = event;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.v("Ads", event + " " + params);
    }
}
