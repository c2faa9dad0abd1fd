package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.RoleSearchBean

/**
 * Role search: the roles whose name holds the keyword, null when the search failed.
 */
class RoleSearchViewModel : ViewModel() {
    @JvmField
    val searchResult = MutableLiveData<RoleSearchBean?>()
}
