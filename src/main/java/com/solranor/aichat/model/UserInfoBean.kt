/*
 * Holds user account fields; only avatar and birth are nullable, so Kotlin callers must handle
 * null there.
 */
package com.solranor.aichat.model

data class UserInfoBean(
    val avatar: String? = "",
    val balance: Int = 0,
    val birth: String? = "",
    val env: Int = 0,
    val gender: Int = 0,
    val id: Int = 0,
    val is_vip: Boolean = false,
    val nickname: String = "",
    val show_first_discount: Boolean = false,
    val message_num: Int = 0,
    val email: String = "",
)
