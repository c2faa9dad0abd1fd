package callbacks

import com.solranor.aichat.view.LoginActivity
import kotlin.jvm.internal.Lambda

/**
 * The email login dialog's answer (kind 0): logs in with the address and password typed there.
 */
class EmailLoginCallback(private val activity: LoginActivity, private val kind: Int) : Lambda<Unit>(2), (String, String) -> Unit {
    override fun invoke(email: String, password: String) {
        activity.showLoading("Login...")
        activity.viewModel?.login("email", email, password)
    }
}
