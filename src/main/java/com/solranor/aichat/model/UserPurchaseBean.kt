/*
 * Holds purchase result fields; only balance and message are non-nullable, the rest nullable.
 */
package com.solranor.aichat.model

data class UserPurchaseBean(
    val balance: Int = 0,
    val message: String = "",
    val is_vip: Boolean? = false,
    val show_first_discount: Boolean? = false,
    val order_amount: Double? = 0.0,
    val product_name: String? = ""
)
