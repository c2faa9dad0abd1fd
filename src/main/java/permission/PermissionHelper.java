package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions through an activity-result launcher: whether one is granted, and asking for one,
 * first explaining why when the system says the user should be told.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the first of [permissions] not yet granted, through a one-permission launcher. */
    public static void request(Fragment fragment, String rationale, ActivityResultLauncher<String> launcher, String[] permissions) {
        for (String permission : permissions) {
            if (isGranted(fragment.requireContext(), permission)) {
                continue;
            }
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                new AlertDialog.Builder(fragment.requireContext())
                        .setMessage(rationale)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> launcher.launch(permission))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                launcher.launch(permission);
            }
            return;
        }
    }
}
