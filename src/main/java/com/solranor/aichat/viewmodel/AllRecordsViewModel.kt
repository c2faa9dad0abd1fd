package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.AllRecordsBean

/**
 * The coin records, newest first; null when the load failed.
 */
class AllRecordsViewModel : ViewModel() {
    @JvmField
    val recordsData = MutableLiveData<AllRecordsBean?>()
}
