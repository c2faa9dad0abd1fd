// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (library internal).
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoProvider {
    ContentInfoWrapper createContentInfoCompat();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
