package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.SystemNotificationBean

/**
 * System notices: the user's notices, null when the load failed.
 */
class SystemNotificationViewModel : ViewModel() {
    @JvmField
    val notificationList = MutableLiveData<SystemNotificationBean?>()
}
