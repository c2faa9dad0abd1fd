package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Account settings: the server's message after deleting the account (deleteMessage), binding an email
 * (bindResult) or changing the password (passwordResult); errorMessage carries every refusal.
 */
class ChatSettingViewModel : ViewModel() {
    @JvmField
    val deleteMessage = MutableLiveData<String>()

    @JvmField
    val bindResult = MutableLiveData<String>()

    @JvmField
    val passwordResult = MutableLiveData<String>()

    @JvmField
    val errorMessage = MutableLiveData<String>()
}
