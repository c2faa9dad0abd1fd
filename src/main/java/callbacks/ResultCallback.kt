package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.solranor.aichat.view.LoginActivity

/**
 * The login screen's picture launchers (kind 0 camera, kind 1 gallery). The profile set-up dialog
 * picks its avatar itself, so a result here has nowhere to go and is dropped.
 */
class ResultCallback(private val activity: LoginActivity, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
    }
}
