/*
 * Acts on the choice made in the avatar source dialog. For kind 0 it either goes straight to the
 * activity's onPermissionsGranted, as if a request had just been granted, or asks EasyPermissions
 * for the camera permission with the activity's request code and rationale text. Every other kind
 * opens the image picker through pickImageLauncher.
 */
package viewcallbacks;

import android.Manifest;

import com.solranor.aichat.R;
import com.solranor.aichat.view.MyProfileActivity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The avatar source picked in the camera-or-library dialog: kind 0 the camera (after the camera
 * permission), kind 1 an image from the library.
 */
public final class PhotoSourceCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MyProfileActivity activity;
    public final int kind;

    public PhotoSourceCallback(MyProfileActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        MyProfileActivity act = this.activity;
        if (kind == 0) {
            if (EasyPermissions.hasPermissions(act, Manifest.permission.CAMERA)) {
                // Reuses the grant callback, so an already granted permission takes the same path
                // as a fresh grant, with a one-item list holding the camera permission.
                act.onPermissionsGranted(act.PERMISSION_REQUEST_CODE, new ArrayList<>(Collections.singletonList(Manifest.permission.CAMERA)));
            } else {
                EasyPermissions.requestPermissions(act, act.getString(R.string.permission_camera), act.PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA);
            }
        } else {
            act.pickImageLauncher.launch("image/*");
        }
        return Unit.INSTANCE;
    }
}
