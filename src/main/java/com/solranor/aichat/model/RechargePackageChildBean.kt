/*
 * Holds one recharge package: coin amount, new and old price, and SKU id.
 */
package com.solranor.aichat.model

data class RechargePackageChildBean(
    val coin: Int = 0,
    val id: Int = 0,
    val name: String = "",
    val new_price: Int = 0,
    val old_price: Int = 0,
    val sku_id: String = ""
)
