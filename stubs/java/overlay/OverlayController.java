// Stand-in for a GMA (play-services-ads) overlay controller (closed): its token, data and showing state.
package overlay;

public class OverlayController {
    public String overlayToken;
    public Object overlayData;
    public boolean showing;
}
