// Stand-in for a library helper delegate held by ProxyHolder kind 22 (closed, role unknown).
package support;

public class HelperDelegate {
}
