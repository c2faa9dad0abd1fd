// Stand-in for androidx.core ContentInfoCompat (library internal): wraps its implementation.
package content;

import contentinfo.PlatformContentInfo;

public class ContentInfoWrapper {
    public final PlatformContentInfo compat;

    public ContentInfoWrapper(PlatformContentInfo compat) {
        this.compat = compat;
    }
}
