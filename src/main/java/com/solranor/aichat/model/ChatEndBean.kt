/*
 * Carries balance, free_num, intimacy and four image-unlock values, each defaulting to zero, false
 * or empty.
 */
package com.solranor.aichat.model

data class ChatEndBean(
    val balance: Int = 0,
    val free_num: Int = 0,
    val intimacy: Int = 0,
    val unlock_image: Boolean = false,
    val unlock_image_id: Int = 0,
    val unlock_image_url: String = "",
    val unlock_image_weight: Int = 0,
)
