package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.TranslateResultBean

/**
 * Character detail: the detail (null when the load failed), the collect answer (collectLiveData 2000 or
 * collectMessageLiveData), the cancel-collect answer (cancelCollectLiveData 2000 or errorMessage) and the translated
 * intro (translateLiveData, null when the translation failed).
 */
class CharacterDetailViewModel : ViewModel() {
    @JvmField
    val detailData = MutableLiveData<CharacterDetailBean?>()

    @JvmField
    val collectLiveData = MutableLiveData<Int>()

    @JvmField
    val collectMessageLiveData = MutableLiveData<String>()

    @JvmField
    val cancelCollectLiveData = MutableLiveData<Int>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val translateLiveData = MutableLiveData<TranslateResultBean?>()
}
