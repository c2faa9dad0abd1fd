/*
 * Holds a flat set of configuration values in one data class, with no methods beyond those a data
 * class generates.
 */
package com.solranor.aichat.model

/**
 * Every property defaults to an empty string, zero or false, so an instance can be built with no
 * arguments. Only ad_sign_page_id is a var and can change after construction; the others need
 * copy().
 */
data class Config(
    val ad_buy_page_id: String = "",
    val ad_chat_page_id: String = "",
    val ad_chat_reward: Int = 0,
    val ad_chat_show_time: Int = 0,
    var ad_sign_page_id: String = "",
    val buy_watch_ad_max: Int = 0,
    val buy_watch_ad_reward: Int = 0,
    val chat_type: Int = 0,
    val contact_us: String = "",
    val contact_us_email: String = "",
    val feedback_cate_list: String = "",
    val firebase_all_topic: String = "",
    val first_pay_max: Int = 0,
    val free_chat_num: Int = 0,
    val hot_words: String = "",
    val intimacy_add: Int = 0,
    val point: Int = 0,
    val sign_reward: String = "",
    val sign_watch_ad_max: Int = 0,
    val sign_watch_ad_reward: Int = 0,
    val update_dialog_button: String = "",
    val update_dialog_jump: String = "",
    val update_dialog_message: String = "",
    val update_status: Int = 0,
    val version: Int = 0,
    val five_star_reward: Int = 0,
    val five_star: Boolean = false,
)
