// Stand-in for androidx.core ContentInfoCompat.Compat31Impl (library internal; the merged code names it so): wraps the platform ContentInfo.
package contentinfo;

import android.view.ContentInfo;

public class RewardCallback {
    public final ContentInfo info;

    public RewardCallback(ContentInfo info) {
        this.info = info;
    }
}
