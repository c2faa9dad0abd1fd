package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.CheckInBean
import com.solranor.aichat.model.SignDataBean

/**
 * Daily check-in: the week's days (null when the load failed), today's check-in (null when refused), and
 * the coins of a watched ad (rewardData) or its refusal (errorData).
 */
class CheckInViewModel : ViewModel() {
    @JvmField
    val signData = MutableLiveData<SignDataBean?>()

    @JvmField
    val checkInData = MutableLiveData<CheckInBean?>()

    @JvmField
    val rewardData = MutableLiveData<Int>()

    @JvmField
    val errorData = MutableLiveData<String>()
}
