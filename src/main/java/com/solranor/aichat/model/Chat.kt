/*
 * Holds one question-and-answer exchange with its ids, token counts and timestamps.
 */
package com.solranor.aichat.model

data class Chat(
    var answer: String="",
    var answer_tran: String="",
    val app_id: Int=0,
    var created_at: String="",
    var created_time: String="",
    val id: Int=0,
    val image_id: Int=0,
    val input_tokens: Int=0,
    val is_delete: Int=0,
    val output_tokens: Int=0,
    val question: String="",
    val role_id: Int=0,
    val show_time: Boolean=false,
    val type: Int=0,
    val updated_at: String="",
    val user_id: Int=0,
    var send_status: Int=0,
    var custom_type: Int=2,
    var is_translate: Boolean=false
)
