package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.TranslateResultBean

/**
 * Character detail: the detail (null when the load failed), the collect answer (collectLiveData 2000 or
 * collectMessageLiveData), the cancel-collect answer (resultCode 2000 or errorMessage) and the translated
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
    val resultCode = MutableLiveData<Int>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val translateLiveData = MutableLiveData<TranslateResultBean?>()

    /** The names the detail screen observes: the same streams as detailData, resultCode and errorMessage. */
    @JvmField
    val detailLiveData = detailData

    @JvmField
    val cancelCollectLiveData = resultCode

    @JvmField
    val cancelCollectMessageLiveData = errorMessage
}
