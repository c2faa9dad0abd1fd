/*
 * The login screen's observers live in one class switched on kind, and they carry the user from
 * login to MainActivity. Kinds 0 and 4 share a branch that needs the view model. Both go on to
 * LoginInitTask unless kind 0's bean marks a first login, which opens UpdateUserInfoDialog
 * instead. That dialog is kept in activity.userInfoDialog, so ResultCallback can set its avatar
 * from a picked picture.
 */
package callbacks

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.api.request.LoginInitTask
import app.billing.ToastLambda
import com.lxj.xpopup.core.PopupInfo
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseActivity
import com.solranor.aichat.model.LoginBean
import com.solranor.aichat.view.dialog.UpdateUserInfoDialog
import com.solranor.aichat.view.LoginActivity
import com.solranor.aichat.view.MainActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

/**
 * The login screen's view-model observers, by kind: 0 logged in (a first login sets up its profile
 * first; else load the user and the configuration), 1 both loaded (on to Main), 2 and 3 a login or load
 * failure (its message), 4 the profile set-up answered (load as after a login), 5 the hint text from the
 * backend.
 */
class LoginObserver(private val activity: LoginActivity, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 4 -> {
                val vm = activity.viewModel ?: return
                // Only kind 0 checks first_login. A null bean or false goes straight to loading,
                // and kind 4 never reopens the dialog.
                if (kind == 0 && (value as LoginBean?)?.first_login == true) {
                    activity.hideLoading()
                    // Both save handlers show loading and call updateUserInfo with a null name
                    // sent as an empty string. The third dialog handler passes an empty path along
                    // with the name.
                    val save = { path: String, name: String? -> BaseActivity.showLoading(2, activity, null); vm.updateUserInfo(path, name.orEmpty()) }
                    val dialog = UpdateUserInfoDialog(activity, App.userInfo.nickname, {}, { name, path -> save(path, name) }, { name, _ -> save("", name) }) {}
                    // Back and outside touches cannot close the dialog, so the user has to answer
                    // it.
                    dialog.popupInfo = PopupInfo().apply { isDismissOnBackPressed = false; isDismissOnTouchOutside = false }
                    dialog.onCamera = {
                        val camera = Manifest.permission.CAMERA
                        if (EasyPermissions.hasPermissions(activity, camera)) {
                            // When the camera permission is already held, the activity's grant
                            // callback is called directly, so the granted path runs at once.
                            activity.onPermissionsGranted(activity.permissionRequestCode, arrayListOf(camera))
                        } else {
                            EasyPermissions.requestPermissions(activity, activity.getString(R.string.permission_camera), activity.permissionRequestCode, camera)
                        }
                    }
                    dialog.onLibrary = { activity.pickImageLauncher.launch("image/*") }
                    activity.userInfoDialog = dialog
                    dialog.show()
                } else {
                    // LoginInitTask runs on the IO dispatcher in the view model's scope.
                    vm.viewModelScope.launch(Dispatchers.IO) { LoginInitTask(vm)() }
                }
            }
            1 -> {
                activity.hideLoading()
                // MainActivity is started before the login screen finishes.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            2, 3 -> {
                activity.hideLoading()
                // A null or empty message only hides loading, with no toast.
                val message = value as String?
                if (!TextUtils.isEmpty(message)) ToastLambda.plainToast.invoke(message)
            }
            else -> activity.loginHint = value as String? ?: ""
        }
    }
}
