package com.solranor.aichat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A character's cards: the result of a cover download (message, a toast text) and the states the card
 * screen watches after an unlock (unlockState) and for the intimacy label (intimacyState).
 */
class CardViewModel : ViewModel() {
    @JvmField
    val message = MutableLiveData<String>()

    @JvmField
    val unlockState = MutableLiveData<Boolean>()

    @JvmField
    val intimacyState = MutableLiveData<Int>()

    /** The card the last unlock opened and its picture, set before unlockState turns true. */
    @JvmField
    @Volatile
    var unlockedImageId = 0

    @JvmField
    @Volatile
    var unlockedUrl = ""
}
