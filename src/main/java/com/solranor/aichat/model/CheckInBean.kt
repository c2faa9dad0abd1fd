/*
 * Holds two integers, balance and reward, both defaulting to 0.
 */
package com.solranor.aichat.model

data class CheckInBean(
    val balance: Int = 0,
    val reward: Int = 0
)
