/*
 * Pairs a message with an Update, defaulting to an empty Update() instance.
 */
package com.solranor.aichat.model

data class UserInfoUpdateSuccessBean(
    val message: String = "",
    val update: Update = Update()
)
