package com.solranor.aichat.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.request.UpdateMainUserInfo
import com.solranor.aichat.base.App
import com.solranor.aichat.model.FavoriteListBean
import com.solranor.aichat.model.GlobalUserInfoBean
import com.solranor.aichat.model.UserPurchaseBean
import com.solranor.aichat.model.UserRewardCallbackBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.MainRequest

/**
 * Main screen and its tabs (favourites, mine): the five-star reward (rewardResult / rewardMessage),
 * purchases made from Main (purchaseBean, errorMessage, message), the profile set-up answer
 * (updateInfoResult, -1 when the avatar upload failed), the favourites list and the states the tabs watch.
 */
class MainViewModel : ViewModel() {
    @JvmField
    val loginState = MutableLiveData<Boolean>()

    @JvmField
    val balanceState = MutableLiveData<Int>()

    @JvmField
    val adState = MutableLiveData<Int>()

    @JvmField
    val chatState = MutableLiveData<Int>()

    @JvmField
    val favoriteState = MutableLiveData<Int>()

    @JvmField
    val mineState = MutableLiveData<Int>()

    @JvmField
    val vipState = MutableLiveData<Boolean>()

    @JvmField
    val popularState = MutableLiveData<String>()

    @JvmField
    val favoriteList = MutableLiveData<List<FavoriteListBean>?>()

    @JvmField
    val userInfoLive = MutableLiveData<GlobalUserInfoBean>()

    @JvmField
    val messageLive = MutableLiveData<Int>()

    @JvmField
    val vipLive = MutableLiveData<Boolean>()

    @JvmField
    val refreshLive = MutableLiveData<Boolean>()

    @JvmField
    val rewardResult = MutableLiveData<UserRewardCallbackBean>()

    @JvmField
    val rewardMessage = MutableLiveData<String>()

    @JvmField
    val purchaseBean = MutableLiveData<UserPurchaseBean>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val message = MutableLiveData<String>()

    @JvmField
    val updateInfoResult = MutableLiveData<Int>()

    @JvmField
    val textData = MutableLiveData<String>()

    /** Reloads what another screen changed: [type] 2 (Main's chats tab) its conversations through chatState, any other the user. */
    fun refresh(type: Int) {
        if (type == 2) {
            chatState.postValue(type)
        } else {
            viewModelScope.launch(Dispatchers.IO, block = MainRequest(this))
        }
        refreshLive.postValue(true)
    }

    /** A photo just taken becomes the avatar, with the nickname unchanged. */
    fun uploadFile(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(context.cacheDir, "avatar_" + System.currentTimeMillis() + ".jpg")
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            UpdateMainUserInfo(file.absolutePath, this@MainViewModel, App.userInfo.nickname).update(this)
        }
    }

    /** The profile dialog's save: the [nickname] and the avatar at [path] (none when empty). */
    fun uploadFile(nickname: String?, path: Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateMainUserInfo(path?.toString() ?: "", this@MainViewModel, nickname ?: App.userInfo.nickname).update(this)
        }
    }

    /** The profile dialog's nickname alone. */
    fun updateNickname(nickname: String?, unused: Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateMainUserInfo("", this@MainViewModel, nickname ?: "").update(this)
        }
    }
}
