/*
 * Holds a text range as start and end positions, both required integers.
 */
package com.solranor.aichat.model

data class RichTextBean(
    val start: Int,
    val end: Int
)
