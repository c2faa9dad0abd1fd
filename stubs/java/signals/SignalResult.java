// Stand-in for the GMA (play-services-ads) signal webview result (closed).
package signals;

public class SignalResult {
}
