package callbacks

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.api.request.LoginInitTask
import app.billing.ToastLambda
import com.solranor.aichat.view.LoginActivity
import com.solranor.aichat.view.MainActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The login screen's view-model observers, by kind: 0 logged in (load the user and the configuration
 * next), 1 both loaded (on to Main), 2 and 3 a login or load failure (its message), 4 the profile
 * set-up answered (on to Main), 5 the hint text from the backend.
 */
class LoginObserver(private val activity: LoginActivity, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val vm = activity.viewModel ?: return
                vm.viewModelScope.launch(Dispatchers.IO) { LoginInitTask(vm)() }
            }
            1, 4 -> {
                activity.hideLoading()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            2, 3 -> {
                activity.hideLoading()
                val message = value as String?
                if (!TextUtils.isEmpty(message)) ToastLambda.plainToast.invoke(message)
            }
            else -> activity.loginHint = value as String? ?: ""
        }
    }
}
