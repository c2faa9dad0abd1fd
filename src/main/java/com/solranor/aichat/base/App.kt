package com.solranor.aichat.base

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.solranor.aichat.model.GlobalConfigBean
import com.solranor.aichat.model.GlobalUserInfoBean
import com.solranor.aichat.model.UserInfoBean
import com.solranor.aichat.utils.DimensionUtils

/**
 * The application: holds the signed-in user, the backend's global configuration and the LiveData that
 * screens watch for balance, VIP and user changes.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        DimensionUtils.saveDir = (getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir).absolutePath
    }

    companion object {
        lateinit var instance: App

        @JvmField
        var userInfo = GlobalUserInfoBean()

        @JvmField
        var globalConfig: GlobalConfigBean? = null

        /** The backend's configuration, or an empty one while it is not loaded. */
        val appInfo: GlobalConfigBean
            get() = globalConfig ?: GlobalConfigBean()

        @JvmField
        val coins = MutableLiveData<Int>()

        @JvmField
        val vipLiveData = MutableLiveData<Boolean>()

        /** Posts the user each time the backend's user info replaces it. */
        @JvmField
        val userState = MutableLiveData<GlobalUserInfoBean>()

        /** Set when another screen changes what Main shows (a chat's exchange or reset); refreshType names what to reload. */
        @JvmField
        var pendingRefresh = false

        @JvmField
        var refreshType = 0

        @JvmStatic
        val context: Context
            get() = instance

        @JvmStatic
        fun setUserInfo(info: UserInfoBean) {
            userInfo.id = info.id
            userInfo.nickname = info.nickname
            userInfo.avatar = info.avatar ?: ""
            userInfo.birth = info.birth ?: ""
            userInfo.env = info.env
            userInfo.gender = info.gender
            userInfo.is_vip = info.is_vip
            userInfo.show_first_discount = info.show_first_discount
            userInfo.message_num = info.message_num
            userInfo.email = info.email
            saveBalance(info.balance)
            vipLiveData.postValue(info.is_vip)
            userState.postValue(userInfo)
        }

        @JvmStatic
        fun saveBalance(balance: Int) {
            userInfo.balance = balance
            coins.postValue(balance)
        }

        fun isVip(): Boolean? = vipLiveData.value ?: userInfo.is_vip
    }
}
