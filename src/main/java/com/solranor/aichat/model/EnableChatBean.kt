/*
 * Holds two chat flags and a free count, defaulting to false and zero.
 */
package com.solranor.aichat.model

data class EnableChatBean(
    val chat_enable: Boolean = false,
    val chat_free: Boolean = false,
    val free_num: Int = 0
)
