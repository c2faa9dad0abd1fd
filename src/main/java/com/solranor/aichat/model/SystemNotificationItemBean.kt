package com.solranor.aichat.model

/**
 * One system message; created_at is "yyyy-MM-dd HH:mm:ss".
 */
data class SystemNotificationItemBean(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val created_at: String = ""
)
