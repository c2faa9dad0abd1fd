package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.IntimacyRankBean

/**
 * The intimacy ranking tab: the user's roles ordered by intimacy, null when the load failed.
 */
class HeartbeatViewModel : ViewModel() {
    @JvmField
    val intimacyRank = MutableLiveData<IntimacyRankBean?>()
}
