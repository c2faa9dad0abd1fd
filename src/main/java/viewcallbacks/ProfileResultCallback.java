package viewcallbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.solranor.aichat.view.MyProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The new avatar picture: kind 0 from the camera, kind 1 from the library. The picture is copied
 * into the cache and uploaded as the avatar; nothing happens when none was taken or picked.
 */
public final class ProfileResultCallback implements ActivityResultCallback<Uri> {
    public final MyProfileActivity activity;
    public final int kind;

    public ProfileResultCallback(MyProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            activity.uploadAvatar(uri.getPath());
            return;
        }
        File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        activity.uploadAvatar(file.getPath());
    }
}
