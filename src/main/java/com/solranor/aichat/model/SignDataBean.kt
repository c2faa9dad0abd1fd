package com.solranor.aichat.model

/**
 * The seven check-in days (/user/sign_list).
 */
data class SignDataBean(val list: List<SignItemBean>? = emptyList())

/**
 * One check-in day: day counts from 0; coin_vip is the reward for VIP users.
 */
data class SignItemBean(
    val day: Int = 0,
    val coin: Int = 0,
    val coin_vip: Int = 0,
    val signed: Boolean = false,
    val can_sign: Boolean = false
)
