// Stand-in for a GMA (play-services-ads) SDK helper (closed).
package sdk;

public class SdkHelper {
}
