package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions through an activity-result launcher: whether one is granted, and asking for some,
 * first explaining why when the system says the user should be told.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Fragment fragment, String rationale, ActivityResultLauncher<String[]> launcher, String[] permissions) {
        boolean explain = false;
        for (String permission : permissions) {
            explain |= fragment.shouldShowRequestPermissionRationale(permission);
        }
        if (explain) {
            new AlertDialog.Builder(fragment.requireContext())
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> launcher.launch(permissions))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            launcher.launch(permissions);
        }
    }
}
