/*
 * Plain data holder for a Vip entry; each field defaults to zero or an empty string.
 */
package com.solranor.aichat.model

data class Vip(
    val coin: Int = 0,
    val id: Int = 0,
    val name: String = "",
    val new_price: Int = 0,
    val old_price: Int = 0,
    val sku_id: String = "",
)
