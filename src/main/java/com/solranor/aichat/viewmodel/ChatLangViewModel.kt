package com.solranor.aichat.viewmodel

import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.Lang

/**
 * The chat languages offered by the configuration, as the language screen lists them.
 */
class ChatLangViewModel : ViewModel() {
    @JvmField
    val langList = ArrayList<Lang>()
}
