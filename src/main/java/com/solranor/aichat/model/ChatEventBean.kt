/*
 * Pairs a chat_id with a message string, defaulting to 0 and empty.
 */
package com.solranor.aichat.model

data class ChatEventBean(
    val chat_id: Int = 0,
    val message: String = ""
)
