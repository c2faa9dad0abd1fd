/*
 * Groups avatar, nickname, birth and gender, each with a default value.
 */
package com.solranor.aichat.model

data class Update(
    val avatar: String = "",
    val nickname: String = "",
    val birth: String = "",
    val gender: Int = -1
)
