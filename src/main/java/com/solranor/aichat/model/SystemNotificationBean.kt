package com.solranor.aichat.model

/**
 * The user's system notices (/user/message_list), newest first.
 */
data class SystemNotificationBean(val list: List<SystemNotificationItemBean>? = emptyList())
