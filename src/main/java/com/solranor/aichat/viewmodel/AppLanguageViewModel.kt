package com.solranor.aichat.viewmodel

import androidx.lifecycle.ViewModel
import com.solranor.aichat.model.Lang

/**
 * The app languages the language screen offers.
 */
class AppLanguageViewModel : ViewModel() {
    @JvmField
    val languages = ArrayList<Lang>()
}
