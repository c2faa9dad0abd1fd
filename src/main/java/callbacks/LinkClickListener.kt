package callbacks

import android.content.Intent
import android.view.View
import com.solranor.aichat.R
import com.solranor.aichat.view.LoginActivity
import com.solranor.aichat.view.MyWebActivity

/**
 * The two links of the login agreement text: kind 0 opens the terms of service, kind 1 the privacy
 * policy, in the in-app browser.
 */
class LinkClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, MyWebActivity::class.java)
        intent.putExtra("webUrl", if (kind == 0) TERMS_URL else PRIVACY_URL)
        intent.putExtra("title", activity.getString(if (kind == 0) R.string.terms_of_service else R.string.privacy_policy))
        activity.startActivity(intent)
    }

    companion object {
        const val TERMS_URL = "https://api.service.example/terms"
        const val PRIVACY_URL = "https://api.service.example/privacy"
    }
}
