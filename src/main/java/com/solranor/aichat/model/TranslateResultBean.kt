package com.solranor.aichat.model

/**
 * The translated text of a /v1/translate or /v1/translate_chat answer.
 */
data class TranslateResultBean(val result: String = "")
