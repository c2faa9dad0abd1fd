package com.solranor.aichat.model

/**
 * One role in the search results: its id opens the character's detail.
 */
data class RoleSearchItemBean(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
    val intro: String = ""
)
