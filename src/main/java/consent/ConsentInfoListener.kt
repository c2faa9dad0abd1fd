package consent

import com.google.android.ump.ConsentInformation
import com.solranor.aichat.view.LoginActivity

/**
 * The consent information is up to date (kind 7, login screen): the screen decides on ads from it.
 */
class ConsentInfoListener(private val activity: LoginActivity, private val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        activity.handleConsentResult()
    }
}
