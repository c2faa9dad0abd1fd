package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.request.UserInfoFetchJob
import com.solranor.aichat.model.RechargePackageBean
import com.solranor.aichat.model.UserInfoBean
import com.solranor.aichat.model.UserPurchaseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The coin shop: the packages (null when the load failed), the verified purchase, the coins of a watched
 * ad (rewardResult), the refreshed user and errorMessage for every refusal. purchaseState is watched by
 * the shop screen while a purchase runs.
 */
class ShopViewModel : ViewModel() {
    @JvmField
    val packagesData = MutableLiveData<RechargePackageBean?>()

    @JvmField
    val purchaseState = MutableLiveData<Boolean>()

    @JvmField
    val purchaseData = MutableLiveData<UserPurchaseBean>()

    @JvmField
    val rewardResult = MutableLiveData<Int>()

    @JvmField
    val userInfo = MutableLiveData<UserInfoBean>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** Reloads the user after a purchase (its VIP and first-discount flags change): the answer comes to userInfo. */
    fun fetchUserInfo() {
        viewModelScope.launch(Dispatchers.IO) { UserInfoFetchJob(this@ShopViewModel).fetch(this) }
    }
}
