package com.solranor.aichat.model

/**
 * The user's system notices (/user/message_list), newest first.
 */
data class SystemNotificationBean(val list: List<SystemNotificationItemBean>? = emptyList())

/**
 * One notice; created_at reads "yyyy-MM-dd HH:mm:ss".
 */
data class SystemNotificationItemBean(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val created_at: String = ""
)
