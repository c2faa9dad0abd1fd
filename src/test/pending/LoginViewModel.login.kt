// Not compiled yet: LoginViewModel is in the build, DeviceInfoLoginRequest joins with the cycle. At integration, add this
// member at the end of com.solranor.aichat.viewmodel.LoginViewModel, with the imports
//   androidx.lifecycle.viewModelScope, app.api.request.DeviceInfoLoginRequest, kotlinx.coroutines.Dispatchers,
//   kotlinx.coroutines.launch

    /** Logs in ("guest", or "email" with its address and password): the answer comes to loginData or errorData. */
    fun login(type: String, email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) { DeviceInfoLoginRequest(type, email, password, this@LoginViewModel).send(this) }
    }
