package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.UserPurchaseBean

/**
 * The VIP offer: the verified purchase, or the reason it was not granted.
 */
class OnSaleViewModel : ViewModel() {
    @JvmField
    val purchaseSuccess = MutableLiveData<UserPurchaseBean>()

    @JvmField
    val purchaseError = MutableLiveData<String>()
}
