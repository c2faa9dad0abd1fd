/*
 * Immutable ranking entry: avatar, id, intimacy and name; every field defaults, so a no-argument
 * construction works.
 */
package com.solranor.aichat.model

data class IntimacyRankItemBean(
    val avatar: String = "",
    val id: Int = 0,
    val intimacy: Int = 0,
    val name: String = ""
)
