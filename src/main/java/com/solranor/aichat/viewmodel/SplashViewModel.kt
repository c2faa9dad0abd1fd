package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Splash: SplashInitTask tells whether the user and the configuration were loaded.
 */
class SplashViewModel : ViewModel() {
    @JvmField
    val errorEvent = MutableLiveData<String>()

    @JvmField
    val successEvent = MutableLiveData<String>()
}
