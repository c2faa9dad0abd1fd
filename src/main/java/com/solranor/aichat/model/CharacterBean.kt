/*
 * Describes a character; every field has a default, so construction with no arguments works.
 */
package com.solranor.aichat.model

data class CharacterBean(
    val cover: String="",
    val cover_thumb: String="",
    val id: Int=0,
    val name: String="",
    val intro: String="",
    val gender: Int=2,
    val tags: List<String> = listOf()
)
