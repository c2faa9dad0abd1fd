/*
 * Holds one chat entry's question, answer, avatar, name, created_at text and two integer codes.
 */
package com.solranor.aichat.model

data class ChatChildItemBean(
    val answer: String = "",
    val avatar: String = "",
    val created_at: String = "",
    val name: String = "",
    val question: String = "",
    val role_id: Int = 0,
    val type: Int = 0,
)
