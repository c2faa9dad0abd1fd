package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.FavoriteListBean
import com.solranor.aichat.model.GlobalUserInfoBean
import com.solranor.aichat.model.UserPurchaseBean
import com.solranor.aichat.model.UserRewardCallbackBean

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
}
