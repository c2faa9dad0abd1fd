// Stand-in for androidx.core AccessibilityNodeInfoCompat (library part, merged).
package accessibility;

public class NodeInfo {
}
