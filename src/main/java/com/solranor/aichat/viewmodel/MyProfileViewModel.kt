package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Profile editing: the saved avatar URL, nickname, birth date ("" when not saved) and gender (-1 when not
 * saved).
 */
class MyProfileViewModel : ViewModel() {
    @JvmField
    val avatarResult = MutableLiveData<String>()

    @JvmField
    val nicknameResult = MutableLiveData<String>()

    @JvmField
    val birth = MutableLiveData<String>()

    @JvmField
    val genderData = MutableLiveData<Int>()
}
