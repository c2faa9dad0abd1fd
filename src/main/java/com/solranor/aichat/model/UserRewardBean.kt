/*
 * Carries a non-null balance alongside a nullable reward, both defaulting to zero.
 */
package com.solranor.aichat.model

data class UserRewardBean(
    val balance: Int = 0,
    val reward: Int? = 0
)
