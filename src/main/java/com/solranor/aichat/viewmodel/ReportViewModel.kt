package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Feedback: the server's message once the feedback was taken (feedbackResult), or the refusal
 * (errorMessage).
 */
class ReportViewModel : ViewModel() {
    @JvmField
    val feedbackResult = MutableLiveData<String>()

    @JvmField
    val errorMessage = MutableLiveData<String>()
}
