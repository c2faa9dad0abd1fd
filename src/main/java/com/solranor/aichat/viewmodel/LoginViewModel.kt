package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.request.DeviceInfoLoginRequest
import app.api.request.UpdateUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.solranor.aichat.model.LoginBean

/**
 * Login: the /auth/login answer (loginData or errorData), the profile set-up answer (updateInfoResult,
 * -1 when the avatar upload failed) and the start-up loads of LoginInitTask (errorEvent, successEvent).
 */
class LoginViewModel : ViewModel() {
    @JvmField
    val loginData = MutableLiveData<LoginBean>()

    @JvmField
    val errorData = MutableLiveData<String>()

    @JvmField
    val loginResult = MutableLiveData<String>()

    @JvmField
    val updateInfoResult = MutableLiveData<Int>()

    @JvmField
    val errorEvent = MutableLiveData<String>()

    @JvmField
    val successEvent = MutableLiveData<String>()

    /** Logs in ("guest", or "email" with its address and password): the answer comes to loginData or errorData. */
    fun login(type: String, email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) { DeviceInfoLoginRequest(type, email, password, this@LoginViewModel).send(this) }
    }

    /** A first login's profile set-up: the nickname, and the avatar at [avatarPath] when one was picked ("" for none). */
    fun updateUserInfo(avatarPath: String, nickname: String) {
        viewModelScope.launch(Dispatchers.IO) { UpdateUserInfo(avatarPath, this@LoginViewModel, nickname).update(this) }
    }
}
