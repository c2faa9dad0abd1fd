package listeners

import androidx.activity.OnBackPressedCallback
import com.solranor.aichat.view.MainActivity

/** Back on Main (kind 0): a second press within two seconds leaves the app. */
class BackPressCallback(private val activity: MainActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val now = System.currentTimeMillis()
        if (now - activity.lastTimestamp < 2000) {
            activity.finish()
        } else {
            activity.lastTimestamp = now
        }
    }
}
