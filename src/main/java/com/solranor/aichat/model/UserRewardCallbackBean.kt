/*
 * Holds non-null integer reward and star values, each defaulting to zero.
 */
package com.solranor.aichat.model

data class UserRewardCallbackBean(
    val reward: Int = 0,
    val star: Int = 0
)
