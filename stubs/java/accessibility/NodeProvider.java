// Stand-in for androidx.core AccessibilityNodeProviderCompat's platform provider (library internal): the provider of a
// host that exposes no virtual views, so no action is handled.
package accessibility;

import android.os.Bundle;

public class NodeProvider {
    public final Object owner;

    public NodeProvider(Object owner) {
        this.owner = owner;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
