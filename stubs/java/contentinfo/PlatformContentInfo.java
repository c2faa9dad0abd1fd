// Stand-in for androidx.core ContentInfoCompat.Compat31Impl (library internal): wraps the platform ContentInfo.
package contentinfo;

import android.view.ContentInfo;

public class PlatformContentInfo {
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        this.info = info;
    }
}
