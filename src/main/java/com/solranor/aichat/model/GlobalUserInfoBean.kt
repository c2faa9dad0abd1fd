package com.solranor.aichat.model

/**
 * The signed-in user as the app keeps it in memory (App.userInfo): filled from the login answer and
 * from the user-info answer, changed in place as the user edits the profile or spends coins.
 */
data class GlobalUserInfoBean(
    var id: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var balance: Int = 0,
    var token: String = "",
    var env: Int = 0,
    var first_login: Boolean = false,
    var is_vip: Boolean = false,
    var show_first_discount: Boolean = false,
    var birth: String = "",
    var gender: Int = 0,
    var email: String = "",
    var message_num: Int = 0
)
