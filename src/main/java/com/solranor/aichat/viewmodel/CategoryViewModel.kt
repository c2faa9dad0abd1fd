package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.CharacterBean

/**
 * A category page of the explore tab: the roles of the page just loaded (roleList, null when the load
 * failed) and, when the request asked for them, the recommended roles (recommendList).
 */
class CategoryViewModel : ViewModel() {
    @JvmField
    val roleList = MutableLiveData<List<CharacterBean>?>()

    @JvmField
    val recommendList = MutableLiveData<List<CharacterBean>?>()
}
