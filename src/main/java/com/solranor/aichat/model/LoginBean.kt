package com.solranor.aichat.model

/**
 * Immutable account snapshot: id, nickname, balance, token and the VIP, first-login and
 * first-discount flags; every field defaults.
 */
data class LoginBean(
    val balance: Int = 0,
    val env: Int = 0,
    val first_login: Boolean = false,
    val id: Int = 0,
    val is_vip: Boolean = false,
    val nickname: String = "",
    val show_first_discount: Boolean = false,
    val token: String = ""
)
