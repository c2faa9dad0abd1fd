/*
 * Immutable favorite entry with text fields, an id and a tag list, all defaulting to empty values.
 */
package com.solranor.aichat.model

data class FavoriteListBean(
    val avatar: String = "",
    val cover: String = "",
    val id: Int = 0,
    val intro: String = "",
    val name: String = "",
    val tags: List<String> = listOf()
)
