// Stand-in for androidx.core InputContentInfoCompat's base implementation (library internal): the three values of an input content, and (app-set path) the task it builds.
package clip;

import android.content.ClipDescription;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ClipContentHolder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public ClipContentHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    public Task<Object> build() {
        return Tasks.forResult(this);
    }
}
