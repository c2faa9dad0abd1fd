/*
 * Holds a chat reply with answer, balance, free count, intimacy and unlock-image details; every
 * field is nullable.
 */
package com.solranor.aichat.model

data class RoleReplyBean(
    val balance: Int? = 0,
    val chat_answer: String? = "",
    val chat_id: Int? = 0,
    val free_num: Int? = 0,
    val intimacy: String? = "",
    val unlock_image: Boolean? = false,
    val unlock_image_id: Int? = 0,
    val unlock_image_url: String? = "",
    val unlock_image_weight: Int? = 0
)
