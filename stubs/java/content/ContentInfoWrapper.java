// Stand-in for androidx.core ContentInfoCompat (library internal): wraps its implementation.
package content;

import contentinfo.RewardCallback;

public class ContentInfoWrapper {
    public final RewardCallback compat;

    public ContentInfoWrapper(RewardCallback compat) {
        this.compat = compat;
    }
}
