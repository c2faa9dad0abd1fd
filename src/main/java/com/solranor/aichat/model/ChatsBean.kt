/*
 * Groups a list of Chat items with chat_type text and free_num.
 */
package com.solranor.aichat.model

/**
 * chat_list alone is var, so it can be reassigned after construction.
 */
data class ChatsBean(
    var chat_list: List<Chat> = emptyList(),
    val chat_type: String = "",
    val free_num: Int = 0,
)
