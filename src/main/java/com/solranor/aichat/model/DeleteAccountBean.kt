package com.solranor.aichat.model

/**
 * Wraps a single message string, which is empty unless a value is given.
 */
data class DeleteAccountBean(
    val message: String = "",
)
