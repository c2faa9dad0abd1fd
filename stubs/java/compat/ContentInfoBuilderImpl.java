// Stand-in for androidx.core InputContentInfoCompat's API 25 implementation (library internal): wraps the platform InputContentInfo.
package compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ContentInfoBuilderImpl {
    public final InputContentInfo info;

    public ContentInfoBuilderImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
