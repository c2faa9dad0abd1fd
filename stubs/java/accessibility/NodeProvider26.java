// Stand-in for androidx.core AccessibilityNodeProviderCompat's API 26 provider (library internal).
package accessibility;

public class NodeProvider26 extends NodeProvider {
    public NodeProvider26(Object owner) {
        super(owner);
    }
}
