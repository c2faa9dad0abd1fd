package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.solranor.aichat.view.LoginActivity

/**
 * The login screen's picture launchers (kind 0 camera, kind 1 gallery): the picture becomes the
 * avatar of the profile set-up dialog.
 */
class ResultCallback(private val activity: LoginActivity, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { activity.userInfoDialog?.setAvatar(it) }
    }
}
